package com.garlemex.radio.synchro;

import android.database.Cursor;

import java.util.List;

import unnamed.CacheOpenHelper;
import unnamed.TrackForPlaylist;
import unnamed.PlaylistResult;
import unnamed.PlaylistTrackCursor;
import unnamed.PlaylistTrackCursorWrapper;
import unnamed.UpdateTracksInPlaylistRequest;
import unnamed.Maybe;
import unnamed.Single;
import unnamed.Function;
import unnamed.Functions;
import unnamed.RxJavaPlugins;
import unnamed.CollectionsKt;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.SequencesKt;
import unnamed.MaybeEmpty;
import unnamed.MaybeFromSingle;
import unnamed.FuseToMaybe;

/**
 * Reads the tracks stored locally under the fake playlist id and adds them to the real favourites
 * playlist. Emits nothing when no track is usable.
 */
final class LoadPlaylistTracksMapper<T, R> implements Function {
    public final Object apply(Object o) {
        String playlistId = (String) o;
        Intrinsics.checkParameterIsNotNull(playlistId, "playlistId");

        CacheOpenHelper databaseHelper = this.service.getSpongeController().getDzDatabaseHelper();

        Cursor cursor = databaseHelper.getUserPlaylistDao().queryAll(new PlaylistTrackSelection(this));
        PlaylistTrackCursorWrapper cursorWrapper =
                new PlaylistTrackCursorWrapper(cursor,  new PlaylistTrackCursor(cursor));
        List<TrackForPlaylist> dbTracks = cursorWrapper.getAll();

        // Drops tracks whose id is null or empty, then maps each remaining one to a request entry.
        // For example, three rows where one has a null id yield two entries.
        List trackList =
                SequencesKt.toList(SequencesKt.map(
                        SequencesKt.filterNot(CollectionsKt.asSequence((Iterable)dbTracks), (Function1)EmptyIdFilter.INSTANCE)
                        , (Function1)TrackEntryMapper.INSTANCE));

        // An empty Maybe completes the sync without sending a request and skips both success
        // consumers.
        if (trackList.isEmpty())
            return RxJavaPlugins.onAssembly((Maybe)MaybeEmpty.INSTANCE);

        Single<PlaylistResult> request = this.service.getPlaylistRepository().addTracks(UpdateTracksInPlaylistRequest.builder()
                .executeBeforeTheRequest(Functions.alwaysTrue())
                .playlistId(playlistId)
                .tracks(trackList)
                .build());

        // Uses the source's own Maybe when it can fuse to one, otherwise wraps the Single. Either
        // way, an error from addTracks becomes a Maybe error.
        return request instanceof FuseToMaybe? ((FuseToMaybe)request).fuseToMaybe(): RxJavaPlugins.onAssembly((Maybe)(new MaybeFromSingle(request)));
    }

    LoadPlaylistTracksMapper(SynchroService service) {
        this.service = service;
    }

    final SynchroService service;
}
