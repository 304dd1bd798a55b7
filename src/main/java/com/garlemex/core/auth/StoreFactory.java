/*
 * Stateless singleton function that returns a new SystemClock2 on every invoke. AuthService uses
 * it as its time-source factory.
 */
package com.garlemex.core.auth;

import unnamed.SystemClock2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StoreFactory extends Lambda implements Function0 {
    public static final StoreFactory INSTANCE = new StoreFactory();

    @Override
    public final Object invoke() {
        return new SystemClock2();
    }

    StoreFactory() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }
}
