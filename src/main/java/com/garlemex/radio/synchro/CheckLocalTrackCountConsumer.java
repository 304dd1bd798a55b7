/*
 * Runs after local tracks have been pushed to the favourite playlist. It counts the local rows
 * stored under the fake playlist id and compares that count with the size of the track list in the
 * returned result.
 */
package com.garlemex.radio.synchro;

import unnamed.PlaylistTrackTable;
import unnamed.CacheOpenHelper;
import unnamed.PlaylistResult;
import unnamed.FakeIdsKt;
import io.reactivex.functions.Consumer;

final class CheckLocalTrackCountConsumer<T> implements Consumer<PlaylistResult> {
    public final void accept(PlaylistResult playlistResult) {
        CacheOpenHelper databaseHelper = this.service.getSpongeController().getCacheService();

        long trackCount =
                databaseHelper
                        .getUserPlaylistDao()
                        .count(PlaylistTrackTable.Columns.playlistId + "=?"
                                ,new String[] { FakeIdsKt.fakePlaylistId(this.service.getUserProvider())});

        // Compare local and remote track counts
        if (trackCount != playlistResult.getTrackList().size()) {
            // Example: 4 local rows against 3 returned tracks gives {4, 3}, while 4 against 4
            // takes the else branch and gives {4}.
            Object[] counts = new Object[]{trackCount, playlistResult.getTrackList().size()};
        } else {
            Object[] count = new Object[]{trackCount};
        }

    }

    CheckLocalTrackCountConsumer(SynchroService service) {
        this.service = service;
    }

    final SynchroService service;
}
