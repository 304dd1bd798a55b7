/*
 * Shared Rx error callback that turns any error it receives into an OnErrorNotImplementedException
 * thrown on the calling thread.
 */
package com.garlemex.radio.main.profile;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import io.reactivex.functions.Consumer;

final class ErrorRethrowConsumer<T> implements Consumer {
  public static final ErrorRethrowConsumer instance = new ErrorRethrowConsumer<>();

  @Override
  public final void accept(Object error) {
    // The cast assumes Rx only passes Throwables to error consumers.
    throw new OnErrorNotImplementedException((Throwable) error);
  }
}
