// Stand-in for the Google Mobile Ads SDK (not served here): the error of a failed load, which the
// stand-in gives for a load without an ad unit id.
package com.google.android.gms.ads;

public final class LoadAdError {

    public LoadAdError() {
    }
}
