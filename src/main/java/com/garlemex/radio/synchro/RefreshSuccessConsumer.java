/*
 * Reports a successful refresh of loved tracks through the service's success hook, reading the
 * cursor's count for the message before the next step closes the cursor.
 */
package com.garlemex.radio.synchro;

import unnamed.PlaylistTrackCursorWrapper;
import io.reactivex.functions.Consumer;

final class RefreshSuccessConsumer<T> implements Consumer<PlaylistTrackCursorWrapper> {
    public void accept(PlaylistTrackCursorWrapper it) {
        String message = "Successfully refreshed " + it.getCount() + " loved tracks";

        SynchroService.onSyncSuccess();
    }

    RefreshSuccessConsumer(RefreshLovedTracksMapper mapper) {
        this.mapper = mapper;
    }

    final RefreshLovedTracksMapper mapper;
}
