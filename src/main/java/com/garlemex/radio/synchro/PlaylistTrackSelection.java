/*
 * Restricts the playlist track query to rows of the fake playlist id, reading the user provider
 * through the mapper's service.
 */
package com.garlemex.radio.synchro;

import unnamed.QueryModifier;
import unnamed.PlaylistTrackTable;
import unnamed.QueryBuilder2;
import unnamed.FakeIdsKt;
import kotlin.jvm.internal.Intrinsics;

final class PlaylistTrackSelection implements QueryModifier {
    public QueryBuilder2 transformQuery(QueryBuilder2 it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The column carries the query's T. alias, and the id is bound as a parameter rather than
        // spliced into the SQL.
        return it.where("T." + PlaylistTrackTable.Columns.playlistId + "=?",
                 new String[]{FakeIdsKt.fakePlaylistId(this.loader.service.getUserProvider())});
    }

    PlaylistTrackSelection(LoadPlaylistTracksMapper loader) {
        this.loader = loader;
    }

    final LoadPlaylistTracksMapper loader;
}
