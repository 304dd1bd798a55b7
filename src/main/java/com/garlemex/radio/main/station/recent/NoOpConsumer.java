/*
 * Consumer that discards whatever it receives; callers use its one static instance.
 */
package com.garlemex.radio.main.station.recent;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer<T> implements Consumer {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    NoOpConsumer() {
    }

    @Override
    public final void accept(Object obj) {

    }
}
