/*
 * Gateway request for a playlist's songs. start is fixed at 0, so the call asks for the first
 * count songs. START and NB are sent as decimal strings; for example, count 50 sends "0" and "50".
 * The body is built once in the constructor, and getStateLabel returns the same playlist-tracks
 * path as DeleteSongsRequest.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class PlaylistSongsRequest extends GatewayRequest {
    private final int count;
    private final String playlistId;
    private final int start;

    public PlaylistSongsRequest(GatewayConfig gatewayConfig, String playlistId, int count) {
        super(gatewayConfig, "playlist_getSongs");

        Intrinsics.checkParameterIsNotNull(gatewayConfig, "gatewayConfig");
        Intrinsics.checkParameterIsNotNull(playlistId, "playlistId");
        this.playlistId = playlistId;
        this.start = 0;
        this.count = count;

        Pair[] requestParams = new Pair[3];
        requestParams[0] = new Pair("PLAYLIST_ID", this.playlistId);
        requestParams[1] = new Pair("START", String.valueOf(this.start));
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
