/*
 * Turns a stored track into a Track2 carrying its id, with the first argument fixed to "0" and the
 * last one null.
 */
package com.garlemex.radio.synchro;

import unnamed.TrackForPlaylist;
import unnamed.Track2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TrackEntryMapper extends Lambda implements Function1 {
    public static final TrackEntryMapper INSTANCE = new TrackEntryMapper();

    public final Object invoke(Object o) {
        TrackForPlaylist it = (TrackForPlaylist) o;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        String id = it.id;
        // Ids reaching this point in the sync chain have already passed EmptyIdFilter, so the null
        // check does not fire there.
        if (id == null) {
            Intrinsics.throwNpe();
        }

        return new Track2("0", id, null);
    }

    TrackEntryMapper() {
        super(1);
    }
}
