/*
 * Error handler for the station subscription that drops the error, so a failed fetch leaves the
 * list unchanged.
 */
package com.garlemex.radio.main.station.mostplayed;

import io.reactivex.functions.Consumer;

final class StartErrorConsumer<T> implements Consumer {

    public static final StartErrorConsumer INSTANCE = new StartErrorConsumer();

    @Override
    public final void accept(Object it) {
    }
}
