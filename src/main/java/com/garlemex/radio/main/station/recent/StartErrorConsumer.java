/*
 * Receives errors from the recent-stations subscription and drops them; the last posted list
 * stays.
 */
package com.garlemex.radio.main.station.recent;

import io.reactivex.functions.Consumer;

final class StartErrorConsumer<T> implements Consumer {
    public static final StartErrorConsumer INSTANCE = new StartErrorConsumer();

    @Override
    public final void accept(Object obj) {

    }
}
