/*
 * Dispatches lifecycle events to OreoServiceBinder's observer through the androidx
 * GeneratedAdapter interface: only ON_START reaches onForeground, and every other event returns
 * without a call.
 */
package com.garlemex.radio.player.messaging;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;

public class OreoServiceBinder_OnStartLifecycleOberver_LifecycleAdapter implements GeneratedAdapter {

  final OreoServiceBinder.OnStartLifecycleOberver observer;

  OreoServiceBinder_OnStartLifecycleOberver_LifecycleAdapter(OreoServiceBinder.OnStartLifecycleOberver observer) {
    this.observer = observer;
  }

  @Override
  public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The ON_ANY pass is skipped because the observer has no handler for ON_ANY.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // When a logger is supplied, onForeground runs only if the logger approves the call, which
      // lets the lifecycle library suppress a repeated call.
      if (!hasLogger || logger.approveCall("onForeground", 1)) {
        observer.onForeground();
      }
      return;
    }
  }
}
