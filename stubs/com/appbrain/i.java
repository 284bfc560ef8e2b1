// Stand-in for the AppBrain SDK (not served here): the interstitial builder, under the names
// Myapplication calls. It keeps the ad id and the on-done callback; a preload only records the
// request, and no ad ever shows.
package com.appbrain;

import android.content.Context;

public final class i {

    private b_2 adId;
    private Runnable onDone;
    private Context preloadedFor;

    private i() {
    }

    public static i f() {
        return new i();
    }

    public i j(b_2 adId) {
        this.adId = adId;
        return this;
    }

    public i n(Runnable onDone) {
        this.onDone = onDone;
        return this;
    }

    public void i(Context context) {
        preloadedFor = context;
    }
}
