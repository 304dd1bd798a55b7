package com.garlemex.radio.main.promo;

import unnamed.ValueConsumer;

/**
 * Used as a subscription's error handler, so any failure is swallowed without effect.
 */
final class NoOpConsumer<T> implements ValueConsumer {
    public static final NoOpConsumer instance = new NoOpConsumer<>();

    @Override
    public final void accept(Object t) {
    }
}
