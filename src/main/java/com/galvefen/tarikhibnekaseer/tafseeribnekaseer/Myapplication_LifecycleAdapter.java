/*
 * Routes lifecycle events to Myapplication's three handlers: ON_RESUME to onResume, ON_DESTROY to
 * onDestroy and ON_CREATE to oncreate. Each handler runs at most once per event, and other events
 * are ignored.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class Myapplication_LifecycleAdapter implements androidx.lifecycle.GeneratedAdapter {

    /**
     * Receiver of every dispatched call, set once by the package-private constructor.
     */
    final Myapplication app;

    Myapplication_LifecycleAdapter(Myapplication app) {
        this.app = app;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No handler is registered for ON_ANY, so the any-event pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With a logger, the method runs only if logger.approveCall returns true. Without one, it always
            // runs.
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                app.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                app.onDestroy();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("oncreate", 1)) {
                app.oncreate();
            }
            return;
        }
    }
}
