/*
 * Drops the refreshed track cursor and emits the playlist id it was built with, so the next step
 * receives the same id that was just refreshed.
 */
package com.garlemex.radio.synchro;

import unnamed.PlaylistTrackCursorWrapper;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class PlaylistIdMapper<T, R> implements Function<PlaylistTrackCursorWrapper, R> {
    public final R apply(PlaylistTrackCursorWrapper it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return (R) this.playlistId;
    }

    PlaylistIdMapper(String playlistId) {
        this.playlistId = playlistId;
    }

    final String playlistId;
}
