/*
 * Routes ON_START and ON_STOP to the view model's onStart and onStop; other events are ignored.
 */
package com.garlemex.radio.main.station.recent;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleOwner;

public class RecentStationsViewModel_LifecycleAdapter implements GeneratedAdapter {
    final RecentStationsViewModel viewModel;

    RecentStationsViewModel_LifecycleAdapter(RecentStationsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The ON_ANY pass has no handlers to call here.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // A logger, when present, blocks a second call to the same handler within one
            // dispatch.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                viewModel.onStart();
            }
        } else if (event == Lifecycle.Event.ON_STOP && (!hasLogger || logger.approveCall("onStop", 1))) {
            viewModel.onStop();
        }
    }
}
