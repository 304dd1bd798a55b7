package com.garlemex.radio.main.station.mostplayed;

import unnamed.CallLogger;
import unnamed.ComponentLifecycle;
import unnamed.GeneratedLifecycleAdapter;

public class MostPlayedStationsViewModel_LifecycleAdapter implements GeneratedLifecycleAdapter {
    final MostPlayedStationsViewModel viewModel;

    MostPlayedStationsViewModel_LifecycleAdapter(MostPlayedStationsViewModel mostPlayedStationsViewModel) {
        viewModel = mostPlayedStationsViewModel;
    }

    @Override
    public final void dispatch(ComponentLifecycle.Event event, boolean onAny, CallLogger logger) {
        // 1 when a logger is present. Each callback then runs only if the logger approves its
        // name; without a logger it always runs.
        int callBackSignature = logger != null ? 1 : 0;
        // The model declares no any-event callbacks, so onAny dispatch does nothing.
        if (onAny) {
            return;
        }
        // Only ON_START and ON_STOP map to callbacks. Other events are ignored.
        if (event == ComponentLifecycle.Event.ON_START) {
            if (callBackSignature == 0 || logger.approveCall("onStart")) {
                viewModel.onStart();
            }
        } else if (event == ComponentLifecycle.Event.ON_STOP && (callBackSignature == 0 || logger.approveCall("onStop"))) {
            viewModel.onStop();
        }
    }
}
