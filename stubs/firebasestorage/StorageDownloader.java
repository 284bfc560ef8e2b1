// Stand-in for the Firebase Storage server that holds the page and cover images (it can't be had
// here): a Picasso Downloader that serves a download URL's object from a local folder.
package firebasestorage;

import android.net.Uri;

import com.squareup.picasso.Downloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Answers https://firebasestorage.googleapis.com/v0/b/BUCKET/o/OBJECT?alt=media&token=... with the
 * bytes of the file OBJECT (the %-decoded part after "/o/") under the folder named by the system
 * property firebasestorage.folder (stubs/storage when unset), and with the server's 404 where the
 * folder holds no such object.
 */
public class StorageDownloader implements Downloader {

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        String path = uri.getEncodedPath();
        int objectStart = path == null ? -1 : path.indexOf("/o/");
        File object = objectStart < 0 ? null : new File(System.getProperty("firebasestorage.folder", "stubs/storage"),
                Uri.decode(path.substring(objectStart + 3)));
        if (object == null || !object.isFile()) {
            throw new ResponseException("404 Not Found", networkPolicy, 404);
        }
        return new Response(new FileInputStream(object), false, object.length());
    }

    @Override
    public void shutdown() {
    }
}
