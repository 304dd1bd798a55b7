/*
 * Lifecycle dispatch for ProfileViewModel: it maps ON_START to onStart and ON_STOP to onCleared,
 * and ignores every other event.
 */
package com.garlemex.radio.main.profile;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;

public class ProfileViewModel_LifecycleAdapter implements GeneratedAdapter {
    final ProfileViewModel viewModel;

    ProfileViewModel_LifecycleAdapter(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger;
        // Without a logger, calls are made with no approval check.
        if (logger != null) {
            hasLogger = true;
        } else {
            hasLogger = false;
        }

        // Calls for ON_ANY dispatch do nothing, because the model has no ON_ANY handler.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                // When a logger is present, it must approve the call by method name before the
                // call is made.
                if (!hasLogger || logger.approveCall("onStart", 1)) {
                    this.viewModel.onStart();
                }
            } else if (event == Lifecycle.Event.ON_STOP) {
                if (!hasLogger || logger.approveCall("onCleared", 1)) {
                    this.viewModel.onCleared();
                }
            }
        }
    }
}
