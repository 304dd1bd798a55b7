/*
 * Maps a playlist-track Cursor to a List of TrackForPlaylist by wrapping it, reading every row
 * with getAll, then closing the wrapper. INSTANCE can be shared because the mapper keeps no state.
 */
package com.garlemex.radio.main.tracks;

import android.database.Cursor;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PlaylistTrackCursor;
import unnamed.PlaylistTrackCursorWrapper;
import unnamed.TrackForPlaylist;

final class TrackCursorMapper<T, R> implements Function<T, R> {
    public static final TrackCursorMapper INSTANCE = new TrackCursorMapper();

    TrackCursorMapper(){
    }
    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Intrinsics.checkParameterIsNotNull(cursor, "it");
        PlaylistTrackCursorWrapper wrapper = new PlaylistTrackCursorWrapper(cursor, new PlaylistTrackCursor(cursor));
        List<TrackForPlaylist> tracks = wrapper.getAll();
        // Close runs only after getAll has collected the rows into the list that is returned.
        wrapper.close();
        return tracks;
    }
}
