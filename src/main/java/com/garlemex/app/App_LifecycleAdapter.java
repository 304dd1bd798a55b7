/*
 * Forwards process lifecycle events to App: ON_START calls onAppForegrounded, ON_STOP calls
 * onAppBackgrounded, and every other event is ignored.
 */
package com.garlemex.app;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;

public class App_LifecycleAdapter implements GeneratedAdapter {
    final App app;

    App_LifecycleAdapter(App app) {
        this.app = app;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean skip, MethodCallsLogger logger) {
        // With a logger, each callback runs only if approveCall returns true for that method name
        // and call type 1. With skip set, nothing runs.
        boolean z = logger != null;
        if (!skip) {
            if (event == Lifecycle.Event.ON_START) {
                if (!z || logger.approveCall("onAppForegrounded", 1)) {
                    this.app.onAppForegrounded();
                }
            } else if (event == Lifecycle.Event.ON_STOP && (!z || logger.approveCall("onAppBackgrounded", 1))) {
                this.app.onAppBackgrounded();
            }
        }
    }
}
