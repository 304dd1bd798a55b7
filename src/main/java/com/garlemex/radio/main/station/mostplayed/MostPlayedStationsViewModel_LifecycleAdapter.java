/*
 * Forwards lifecycle events to the view model's annotated handlers: ON_START calls onStart,
 * ON_STOP calls onStop, and other events do nothing.
 */
package com.garlemex.radio.main.station.mostplayed;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleOwner;

public class MostPlayedStationsViewModel_LifecycleAdapter implements GeneratedAdapter {
    final MostPlayedStationsViewModel viewModel;

    MostPlayedStationsViewModel_LifecycleAdapter(MostPlayedStationsViewModel mostPlayedStationsViewModel) {
        viewModel = mostPlayedStationsViewModel;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        int callBackSignature = logger != null ? 1 : 0;
        // The view model has no ON_ANY handlers, so the ON_ANY pass returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With no logger the handler runs directly; with one, approveCall lets it run only if
            // this dispatch has not already invoked it.
            if (callBackSignature == 0 || logger.approveCall("onStart", 1)) {
                viewModel.onStart();
            }
        } else if (event == Lifecycle.Event.ON_STOP && (callBackSignature == 0 || logger.approveCall("onStop", 1))) {
            viewModel.onStop();
        }
    }
}
