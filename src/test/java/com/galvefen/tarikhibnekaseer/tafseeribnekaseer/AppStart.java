/*
 * Boots the app as a user would: it finds the activity the manifest marks as launcher, runs it
 * through setup, then prints every visible text and button label and saves a PNG of the window.
 * The two Host calls go first so that the launcher activity is created after them.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app under Robolectric, its host here: the host's part (the process lifecycle, the
 * page-image stand-in), then the launcher activity; prints what the screen shows and writes
 * target/start-screen.png. Run: mvn -B -ntp test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.startProcessLifecycle();
        Host.installImageStandIn();
        Context app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest rather than from a named class, so the test follows whichever
        // activity is the launcher; null here would mean there is no launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate and resume and makes the window visible, so the
        // decor view has a size.
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        Host.idleFor(0);

        View decor = screen.getWindow().getDecorView();
        System.out.println("Screen: " + launcher.getSimpleName());
        print(decor);
        // At xhdpi, 2 px per dp, the 360×640 dp qualifier gives a 720×1280 px screen for the
        // bitmap.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // The path is relative to the working directory; FileOutputStream fails if target does not
        // exist there.
        File png = new File("target/start-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // An invisible or gone view hides its whole subtree, so returning here also skips its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println((view instanceof Button ? "  [button] " : "  [text] ") + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
