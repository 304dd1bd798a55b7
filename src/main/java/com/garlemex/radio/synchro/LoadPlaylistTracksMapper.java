/*
 * Reads the tracks stored locally under the fake playlist id and adds them to the favourite
 * playlist whose id comes from the previous step. All rows are read through
 * PlaylistTrackSelection's query and the cursor wrapper. Tracks without an id are dropped, the
 * rest become Track2 entries, and a single addTracks request is sent. When nothing is left to add,
 * the result is an empty Maybe, which skips every later success step.
 */
package com.garlemex.radio.synchro;

import android.database.Cursor;

import java.util.List;

import unnamed.CacheOpenHelper;
import unnamed.TrackForPlaylist;
import unnamed.PlaylistResult;
import unnamed.PlaylistTrackCursor;
import unnamed.PlaylistTrackCursorWrapper;
import unnamed.UpdateTracksInPlaylistRequest;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.internal.operators.maybe.MaybeFromSingle;
import io.reactivex.internal.fuseable.FuseToMaybe;

final class LoadPlaylistTracksMapper<T, R> implements Function {
    public final Object apply(Object o) {
        String playlistId = (String) o;
        Intrinsics.checkParameterIsNotNull(playlistId, "playlistId");

        CacheOpenHelper databaseHelper = this.service.getSpongeController().getCacheService();

        Cursor cursor = databaseHelper.getUserPlaylistDao().queryAll(new PlaylistTrackSelection(this));
        List<TrackForPlaylist> dbTracks;
        try {
            PlaylistTrackCursorWrapper cursorWrapper =
                    new PlaylistTrackCursorWrapper(cursor,  new PlaylistTrackCursor(cursor));
            // getAll materialises every row before the finally block closes the cursor, so the
            // list stays usable after the close.
            dbTracks = cursorWrapper.getAll();
        } finally {
            cursor.close();
        }

        // The sequence is lazy, so the filter and the map run only when toList walks it.
        List trackList =
                SequencesKt.toList(SequencesKt.map(
                        SequencesKt.filterNot(CollectionsKt.asSequence((Iterable)dbTracks), (Function1)EmptyIdFilter.INSTANCE)
                        , (Function1)TrackEntryMapper.INSTANCE));

        if (trackList.isEmpty())
            return RxJavaPlugins.onAssembly((Maybe)MaybeEmpty.INSTANCE);

        Single<PlaylistResult> request = this.service.getPlaylistRepository().addTracks(UpdateTracksInPlaylistRequest.builder()
                .executeBeforeTheRequest(Functions.alwaysTrue())
                .playlistId(playlistId)
                .tracks(trackList)
                .build());

        // Uses the Single's own Maybe conversion when it offers one and wraps it otherwise; either
        // way the Maybe emits the result of the add.
        return request instanceof FuseToMaybe? ((FuseToMaybe)request).fuseToMaybe(): RxJavaPlugins.onAssembly((Maybe)(new MaybeFromSingle(request)));
    }

    LoadPlaylistTracksMapper(SynchroService service) {
        this.service = service;
    }

    final SynchroService service;
}
