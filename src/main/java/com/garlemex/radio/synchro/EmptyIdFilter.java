/*
 * Tests whether a track's id is null or empty. It is used with filterNot, so the ids "a", "" and
 * null keep only "a".
 */
package com.garlemex.radio.synchro;

import unnamed.TrackForPlaylist;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EmptyIdFilter extends Lambda implements Function1 {
    public final Object invoke(Object o) {
        // A null element fails the Kotlin null check with an exception before its id is read.
        TrackForPlaylist it = (TrackForPlaylist) o;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        CharSequence id = (CharSequence)it.id;
        return id == null || id.length() == 0;
    }

    EmptyIdFilter() {
        super(1);
    }

    public static final EmptyIdFilter INSTANCE = new EmptyIdFilter();
}
