package com.garlemex.radio.main.station.recent;

import unnamed.CallLogger;
import unnamed.ComponentLifecycle;
import unnamed.GeneratedLifecycleAdapter;

/**
 * Forwards lifecycle events to RecentStationsViewModel's annotated callbacks.
 */
public class RecentStationsViewModel_LifecycleAdapter implements GeneratedLifecycleAdapter {
    final RecentStationsViewModel viewModel;

    RecentStationsViewModel_LifecycleAdapter(RecentStationsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void dispatch(ComponentLifecycle.Event event, boolean onAny, CallLogger logger) {
        // With a logger, each callback runs only after the logger approves its name. Without one
        // it always runs.
        boolean hasLogger = logger != null;
        // No any-event callbacks exist, so onAny dispatch does nothing.
        if (onAny) {
            return;
        }
        // Only ON_START and ON_STOP are mapped. Other events are ignored.
        if (event == ComponentLifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart")) {
                viewModel.onStart();
            }
        } else if (event == ComponentLifecycle.Event.ON_STOP && (!hasLogger || logger.approveCall("onStop"))) {
            viewModel.onStop();
        }
    }
}
