/*
 * Releases the same latch when the chain is disposed instead of finishing, for example after
 * logout clears the service's disposables.
 */
package com.garlemex.radio.synchro;

import java.util.concurrent.CountDownLatch;

import io.reactivex.functions.Action;

final class CountDownOnFinallyAction implements Action {
    public final void run() {
        this.latch.countDown();
    }

    CountDownOnFinallyAction(CountDownLatch latch) {
        this.latch = latch;
    }

    final CountDownLatch latch;
}
