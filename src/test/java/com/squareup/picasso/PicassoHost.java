package com.squareup.picasso;

/** Test host: lets each Robolectric test, a new run of the app, install its own Picasso. */
public final class PicassoHost {

    private PicassoHost() {
    }

    /**
     * Drops the singleton of an earlier run and stops its threads (its network receiver went with
     * that run's Application).
     */
    public static void clearSingleton() {
        Picasso earlier = Picasso.singleton;
        Picasso.singleton = null;
        if (earlier != null) {
            earlier.dispatcher.service.shutdown();
            earlier.dispatcher.dispatcherThread.quit();
        }
    }

    /** Whether the singleton still has image requests on their way to their views. */
    public static boolean hasPendingRequests() {
        return !Picasso.singleton.targetToAction.isEmpty();
    }
}
