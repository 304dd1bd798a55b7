/*
 * Stateless Rx consumer that ignores whatever it receives; the view model passes INSTANCE as its
 * error handler.
 */
package com.garlemex.radio.main.tracks;

import io.reactivex.functions.Consumer;

final class NoOpConsumer<T> implements Consumer {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    NoOpConsumer(){
    }
    @Override
    public final void accept(Object obj) {
    }
}
