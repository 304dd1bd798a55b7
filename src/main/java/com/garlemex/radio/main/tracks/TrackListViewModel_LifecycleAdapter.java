/*
 * Forwards lifecycle events to TrackListViewModel: ON_START calls onStart and ON_STOP calls
 * onStop. When a MethodCallsLogger is supplied, a method runs only if approveCall returns true for
 * its name.
 */
package com.garlemex.radio.main.tracks;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;

public class TrackListViewModel_LifecycleAdapter implements GeneratedAdapter {
    final TrackListViewModel viewModel;

    TrackListViewModel_LifecycleAdapter(TrackListViewModel trackListViewModel){
        this.viewModel = trackListViewModel;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Returns at once on the onAny pass, because neither method observes ON_ANY.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                viewModel.onStart();
            }
        } else if (event == Lifecycle.Event.ON_STOP && (!hasLogger || logger.approveCall("onStop", 1))) {
            viewModel.onStop();
        }
    }
}
