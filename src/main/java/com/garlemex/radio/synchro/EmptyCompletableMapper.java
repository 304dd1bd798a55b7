/*
 * Maps any sync result to an already completed Completable, so the chain ends in completion
 * whether or not a result arrived.
 */
package com.garlemex.radio.synchro;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import unnamed.PlaylistResult;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class EmptyCompletableMapper<T, R> implements Function<PlaylistResult, Completable> {
    public static final EmptyCompletableMapper INSTANCE = new EmptyCompletableMapper();

    public final Completable apply(PlaylistResult it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // onAssembly applies any registered RxJava assembly hook before the shared empty instance
        // is returned.
        return RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
    }

}
