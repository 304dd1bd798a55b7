/*
 * Builds the gateway call that deletes tracks from a playlist and asks for its songs back in one
 * request. The constructor checks its arguments, stores them and turns them into a JSON body
 * straight away, so the body reflects only the values passed in. getStateLabel reports the
 * playlist-tracks path, the same label PlaylistSongsRequest uses for the same playlist.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteSongsRequest extends GatewayRequest {
    private final int count;
    private final String playlistId;
    private final List<TrackIdParam> tracks;

    public DeleteSongsRequest(GatewayConfig gatewayConfig, String playlistId, List<TrackIdParam> tracks, int count) {
        super(gatewayConfig, "mobile_deleteSongsAndGetSongs");

        Intrinsics.checkParameterIsNotNull(gatewayConfig, "gatewayConfig");
        Intrinsics.checkParameterIsNotNull(playlistId, "playlistId");
        Intrinsics.checkParameterIsNotNull(tracks, "tracks");
        this.playlistId = playlistId;
        this.tracks = tracks;
        this.count = count;
        // The body has exactly three entries: the playlist id, the songs, and the count sent as a
        // decimal string.
        Pair[] requestParams = new Pair[3];
        requestParams[0] = new Pair("PLAYLIST_ID", this.playlistId);
        Iterable<TrackIdParam> iterable = this.tracks;
        // Presizes the list to the collection's size, or to 10 when the iterable is not a
        // Collection.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (TrackIdParam trackIdParam : iterable) {
            // Each track becomes a two-element string array, id first then type, so two tracks
            // serialise as [[id1,type1],[id2,type2]].
            arrayList.add(new String[]{trackIdParam.trackId, trackIdParam.trackType});
        }
        requestParams[1] = new Pair("SONGS", (List) arrayList);
        requestParams[2] = new Pair("NB", String.valueOf(this.count));
        this.requestBody = toJsonBody(requestParams);
    }

    @Override
    public final String getStateLabel() {
        String path = ApiPath.PLAYLIST_TRACKS.path(this.playlistId);
        Intrinsics.checkExpressionValueIsNotNull((Object) path, "APIPath.PATH_PLAYLIST_TRACKS.path(playlistId)");
        return path;
    }
}
