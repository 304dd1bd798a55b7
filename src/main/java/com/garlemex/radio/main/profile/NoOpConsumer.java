/*
 * Shared Rx error callback that ignores every error, so the user query in ProfileViewModel fails
 * silently.
 */
package com.garlemex.radio.main.profile;

import io.reactivex.functions.Consumer;

final class NoOpConsumer<T> implements Consumer {
  public static final NoOpConsumer instance;

  @Override
  public final void accept(Object error) {}

  static {
    instance = new NoOpConsumer();
  }
}
