/*
 * Wraps a Gateway so the auth request builders use a chosen GatewayConfig while the wrapped
 * gateway still executes the requests. Each create method builds a request factory from the
 * override config and passes it to executeRequest, which forwards to base. The playlist,
 * live-stream and sponge methods forward to base unchanged. getInstance reports the override
 * config, so code that derives a config from this object sees it rather than base's.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Request;

public final class GatewayApiWithConfig implements GatewayApi, Gateway {
    private final Gateway base;
    private final GatewayConfig config;

    public GatewayApiWithConfig(Gateway base, GatewayConfig config) {
        Intrinsics.checkParameterIsNotNull(base, "base");
        Intrinsics.checkParameterIsNotNull(config, "config");
        this.base = base;
        this.config = config;
    }

    /**
     * Uses base's own config, so the wrapper builds requests exactly as base would. ApiAuthStitch
     * relies on this form.
     */
    public GatewayApiWithConfig(Gateway base) {
        this(base, base.getInstance());
    }

    /**
     * CheckTokenStitch reads the config through here when it derives one with a params encryptor.
     */
    public final GatewayConfig getInstance() {
        return this.config;
    }

    public final Request createSidRequest() {
        return executeRequest(new MobileAuthRequestFactory(this.config));
    }

    /**
     * CheckTokenCall uses this to turn an encrypted token into a session-ID request.
     */
    public final Request createSignInRequest(String encryptedAuthToken) {
        Intrinsics.checkParameterIsNotNull(encryptedAuthToken, "encryptedAuthToken");
        return executeRequest(new CheckTokenRequestFactory(this.config, encryptedAuthToken));
    }

    public final Request createEmailSignInRequest(String sid, String userId, String arl) {
        Intrinsics.checkParameterIsNotNull(sid, "sid");
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(arl, "arl");
        // The factory receives userId, arl and then sid, whereas this method takes sid first. Keep
        // the two aligned if either signature changes.
        return executeRequest(new UserAutologinRequestFactory(this.config, userId, arl, sid));
    }

    public final Request createPasswordSignInRequest(String sid, String email, String password) {
        Intrinsics.checkParameterIsNotNull(sid, "sid");
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
        // Same reordering as the email request: email, password, then sid.
        return executeRequest(new UserAuthRequestFactory(this.config, email, password, sid));
    }

    public final Request createFormRequest(UserCreateRequest.FormData formData) {
        Intrinsics.checkParameterIsNotNull(formData, "formData");
        return executeRequest(new UserCreateRequest(this.config, formData));
    }

    public final NetworkLabels asSpongeRequest(GatewayRequestSpec gatewaySpongeRequest) {
        Intrinsics.checkParameterIsNotNull(gatewaySpongeRequest, "gatewaySpongeRequest");
        return this.base.asSpongeRequest(gatewaySpongeRequest);
    }

    public final NetworkLabels removePlaylistTrack(String playlistId, int trackId) {
        Intrinsics.checkParameterIsNotNull(playlistId, "playlistId");
        return this.base.removePlaylistTrack(playlistId, trackId);
    }

    public final NetworkLabels addTracksToPlaylist(String playlistId, List<TrackIdParam> tracks, int index) {
        Intrinsics.checkParameterIsNotNull(playlistId, "playlistId");
        Intrinsics.checkParameterIsNotNull(tracks, "tracks");
        return this.base.addTracksToPlaylist(playlistId, tracks, index);
    }

    /**
     * Every create method funnels through here, so the base gateway alone decides how a factory
     * becomes a Request.
     */
    public final Request executeRequest(RequestProvider gatewayRequest) {
        Intrinsics.checkParameterIsNotNull(gatewayRequest, "gatewayRequest");
        return this.base.executeRequest(gatewayRequest);
    }

    public final NetworkLabels getLiveStream(String liveStreamId) {
        Intrinsics.checkParameterIsNotNull(liveStreamId, "liveStreamId");
        return this.base.getLiveStream(liveStreamId);
    }

    public final NetworkLabels removeTracksFromPlaylist(String playlistId, List<TrackIdParam> tracks, int index) {
        Intrinsics.checkParameterIsNotNull(playlistId, "playlistId");
        Intrinsics.checkParameterIsNotNull(tracks, "tracks");
        return this.base.removeTracksFromPlaylist(playlistId, tracks, index);
    }

    public final NetworkLabels getLiveStreamPage(String liveStreamId) {
        Intrinsics.checkParameterIsNotNull(liveStreamId, "liveStreamId");
        return this.base.getLiveStreamPage(liveStreamId);
    }
}
