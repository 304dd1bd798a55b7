/*
 * Releases the sync latch when the chain terminates, so onHandleWork stops waiting; a countDown on
 * an already released latch does nothing.
 */
package com.garlemex.radio.synchro;

import java.util.concurrent.CountDownLatch;

import io.reactivex.functions.Action;

final class CountDownOnCompleteAction implements Action {
    public final void run() {
        this.latch.countDown();
    }

    CountDownOnCompleteAction(CountDownLatch latch) {
        this.latch = latch;
    }

    final CountDownLatch latch;
}
