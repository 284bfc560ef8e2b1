package com.galvefen.tarikhibnekaseer.tafseeribnekaseer;

import androidx.lifecycle.e;
import androidx.lifecycle.i;
import androidx.lifecycle.n;

/**
 * Routes ON_CREATE, ON_RESUME and ON_DESTROY to the matching Myapplication methods. Other events
 * are ignored.
 */
public class Myapplication_LifecycleAdapter implements androidx.lifecycle.d {

    final Myapplication app;

    Myapplication_LifecycleAdapter(Myapplication app) {
        this.app = app;
    }

    @Override
    public void a(i owner, e.b_2 event, boolean onAny, n logger) {
        boolean hasLogger = logger != null;
        // onAny calls are skipped because no handler takes every event.
        if (onAny) {
            return;
        }
        if (event == e.b_2.ON_RESUME) {
            // With a logger, the method runs only if logger.a returns true. Without one, it always
            // runs.
            if (!hasLogger || logger.a("onResume", 1)) {
                app.onResume();
            }
            return;
        }
        if (event == e.b_2.ON_DESTROY) {
            if (!hasLogger || logger.a("onDestroy", 1)) {
                app.onDestroy();
            }
            return;
        }
        if (event == e.b_2.ON_CREATE) {
            if (!hasLogger || logger.a("oncreate", 1)) {
                app.oncreate();
            }
            return;
        }
    }
}
