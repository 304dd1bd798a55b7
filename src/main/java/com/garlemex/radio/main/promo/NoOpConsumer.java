/*
 * Shared Rx consumer that ignores whatever it receives, used here as an error callback that does
 * nothing.
 */
package com.garlemex.radio.main.promo;

import io.reactivex.functions.Consumer;

final class NoOpConsumer<T> implements Consumer {
    public static final NoOpConsumer instance = new NoOpConsumer<>();

    @Override
    public final void accept(Object t) {
    }
}
