/*
 * Fetches the remote tracks of the favourite playlist from its first emission, reports and closes
 * the returned cursor, then passes the playlist id on.
 */
package com.garlemex.radio.synchro;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class RefreshLovedTracksMapper<T, R> implements Function {
    public final Object apply(Object o) {
        String playlistId = (String) o;
        Intrinsics.checkParameterIsNotNull(playlistId, "playlistId");
        return this.service.getPlaylistRepository()
                .getTracks(playlistId)
                .firstOrError()
                .doOnSuccess(new RefreshSuccessConsumer(this))
                .doOnSuccess((Consumer)CloseLovedTracksConsumer.INSTANCE)
                .map(new PlaylistIdMapper(playlistId));
    }

    RefreshLovedTracksMapper(SynchroService service) {
        this.service = service;
    }

    final SynchroService service;
}
