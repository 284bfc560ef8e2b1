// Stand-in for the Google Mobile Ads SDK (not served here): the media of a stand-in ad, which has
// no video.
package com.google.android.gms.ads;

public final class MediaContent {

    private final VideoController videoController = new VideoController();

    public boolean hasVideoContent() {
        return false;
    }

    public float getDuration() {
        return 0f;
    }

    public float getAspectRatio() {
        return 0f;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
