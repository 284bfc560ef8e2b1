package com.squareup.picasso;

/** Test host: lets each Robolectric test, a new run of the app, install its own Picasso. */
public final class PicassoHost {

    private PicassoHost() {
    }

    /** Drops the singleton of an earlier run and shuts it down. */
    public static void clearSingleton() {
        Picasso earlier = Picasso.singleton;
        Picasso.singleton = null;
        if (earlier != null) {
            earlier.shutdown();
        }
    }
}
