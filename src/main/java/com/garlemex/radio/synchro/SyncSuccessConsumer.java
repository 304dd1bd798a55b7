/*
 * Reports any successful sync value, whatever its type, through the service's success hook.
 */
package com.garlemex.radio.synchro;

import io.reactivex.functions.Consumer;

final class SyncSuccessConsumer<T> implements Consumer<T> {
    @Override
    public void accept(T value) {
        SynchroService.onSyncSuccess();
    }

    SyncSuccessConsumer(SynchroService service) {
        this.service = service;
    }

    final SynchroService service;
}
