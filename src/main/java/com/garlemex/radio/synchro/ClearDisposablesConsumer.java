/*
 * When a session without a user arrives, clears the service's disposables, which disposes the
 * running sync and releases its latch.
 */
package com.garlemex.radio.synchro;

import unnamed.ApiSession;
import io.reactivex.functions.Consumer;

final class ClearDisposablesConsumer<T> implements Consumer<ApiSession> {
    public final void accept(ApiSession it) {
        SynchroService.getDisposables(this.service).clear();
    }

    ClearDisposablesConsumer(SynchroService service) {
        this.service = service;
    }

    final SynchroService service;
}
