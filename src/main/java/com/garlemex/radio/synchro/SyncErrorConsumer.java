/*
 * Reports a sync failure through the service's error hook. It only observes the error, and later
 * in the chain the error is turned into completion.
 */
package com.garlemex.radio.synchro;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class SyncErrorConsumer<T> implements Consumer<Throwable> {
    public final void accept(Throwable it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        SynchroService.onSyncError();
    }

    SyncErrorConsumer(SynchroService service) {
        this.service = service;
    }

    final SynchroService service;
}
