/*
 * Declares the gateway's operations. Playlist track edits and livestream lookups each return a
 * NetworkLabels request object, executeRequest yields an OkHttp Request from a RequestProvider,
 * and getInstance exposes the installed GatewayConfig.
 */
package unnamed;

import java.util.List;
import okhttp3.Request;

public interface Gateway {
    NetworkLabels addTracksToPlaylist(String playlistId, List<TrackIdParam> tracks, int settingHash);

    NetworkLabels asSpongeRequest(GatewayRequestSpec gatewaySpongeRequest);

    Request executeRequest(RequestProvider gatewayRequest);

    GatewayConfig getInstance();

    NetworkLabels getLiveStream(String liveStreamId);

    NetworkLabels getLiveStreamPage(String liveStreamId);

    NetworkLabels removePlaylistTrack(String playlistId, int settingHash);

    NetworkLabels removeTracksFromPlaylist(String playlistId, List<TrackIdParam> tracks, int settingHash);
}
