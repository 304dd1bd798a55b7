/*
 * Builds the gateway call "mobile_addSongsAndGetSongs", which adds tracks to a playlist. The
 * constructor turns the playlist id, the tracks and a count into a JSON body stored in
 * requestBody, and GatewayRequest then posts it. getStateLabel gives the ApiPath playlist-tracks
 * path for that playlist.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class AddSongsRequest extends GatewayRequest {
    private final String playlistId;

    private final List<TrackIdParam> tracks;

    private final int trackCount;

    public AddSongsRequest(GatewayConfig gatewayConfig, String playlistId, List<TrackIdParam> tracks, int trackCount) {
        super(gatewayConfig, "mobile_addSongsAndGetSongs");
        Intrinsics.checkParameterIsNotNull(gatewayConfig, "gatewayConfig");
        Intrinsics.checkParameterIsNotNull(playlistId, "playlistId");
        Intrinsics.checkParameterIsNotNull(tracks, "tracks");
        this.playlistId = playlistId;
        this.tracks = tracks;
        this.trackCount = trackCount;
        Iterable<TrackIdParam> trackItems = this.tracks;
        // The capacity is the list size when tracks is a Collection and 10 otherwise; it only
        // presizes the list, so any number of tracks still fits.
        Collection<String[]> songs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(trackItems, 10));
        for (TrackIdParam track : trackItems) {
            // Each track becomes a two-element array, so two tracks serialize as
            // [["a","x"],["b","y"]], kept in track order.
            songs.add(new String[]{track.trackId, track.trackType});
        }
        // NB is sent as a string, so a trackCount of 20 goes out as "20", not as a number; keys
        // appear in the body in the order PLAYLIST_ID, SONGS, NB.
        Pair[] params = new Pair[]{
                new Pair<>("PLAYLIST_ID", this.playlistId),
                new Pair<>("SONGS", (List<String[]>) songs),
                new Pair<>("NB", String.valueOf(this.trackCount))
        };
        // This must run after super(...) has set the shared mapper that toJsonBody uses.
        this.requestBody = toJsonBody(params);
    }

    @Override
    public final String getStateLabel() {
        String str = ApiPath.PLAYLIST_TRACKS.path(this.playlistId);
        Intrinsics.checkExpressionValueIsNotNull(str, "APIPath.PATH_PLAYLIST_TRACKS.path(playlistId)");
        return str;
    }
}
