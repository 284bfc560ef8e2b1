// Stand-in for the Google Mobile Ads SDK (not served here): a native ad with a headline and no
// video; destroy() lets go of both.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;

public final class NativeAd {

    private String headline;
    private MediaContent mediaContent = new MediaContent();

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void destroy() {
        headline = null;
        mediaContent = null;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
