/*
 * Consumer that ignores every item; callers share its single static instance.
 */
package com.garlemex.radio.main.station.mostplayed;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer<T> implements Consumer {

    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    NoOpConsumer() {
    }

    @Override
    public final void accept(Object it) {
    }
}
