/*
 * Implements Gateway as one process-wide singleton whose state lives in static fields that
 * GatewayManager.install fills once. Each request method null-checks its arguments, builds a
 * request object from the installed GatewayConfig and returns it as NetworkLabels through
 * asSpongeRequest; nothing is sent here. Before install, getInstance throws IllegalStateException
 * and the getCurrent accessors throw Kotlin's UninitializedPropertyAccessException.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;
import okhttp3.Request;
import kotlin.jvm.functions.Function0;

public final class GatewayImpl implements Gateway {
    /**
     * Package-private so GatewayManager.install can write them. They stay null until then, and
     * install sets gatewayInstance last.
     */
    static DeviceInfoImpl currentCoreParams;
    static CombinedParams currentParams;
    static HttpUrl currentUrl;
    static GatewayConfig gatewayInstance;
    public static final GatewayImpl INSTANCE = new GatewayImpl();

    private GatewayImpl() {
    }

    /**
     * UserAgentProvider reads this each time it builds a request, so every request uses the URL
     * fixed at install time.
     */
    public static final HttpUrl getCurrentUrl() {
        HttpUrl url = currentUrl;
        if (url == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUrl");
        }
        return url;
    }

    public static final CombinedParams getCurrentParams() {
        CombinedParams params = currentParams;
        if (params == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentParams");
        }
        return params;
    }

    /**
     * Hands out the UserAgentProvider singleton itself as the request factory; a Request is built
     * only when the returned function is invoked.
     */
    static Function0<Request> getRequestBuilderProvider() {
        return (Function0) UserAgentProvider.INSTANCE;
    }

    @Override // unnamed.Gateway
    public final GatewayConfig getInstance() {
        GatewayConfig gatewayConfig = gatewayInstance;
        if (gatewayConfig != null) {
            return gatewayConfig;
        }
        throw new IllegalStateException("Gateway not initialized. You need to call Gateway.install first");
    }

    @Override // unnamed.Gateway
    public final Request executeRequest(RequestProvider gatewayRequest) {
        Intrinsics.checkParameterIsNotNull(gatewayRequest, "gatewayRequest");
        // Only returns the provider's base request; no network call is made here.
        return gatewayRequest.provideBaseRequest();
    }

    @Override // unnamed.Gateway
    public final NetworkLabels asSpongeRequest(GatewayRequestSpec gatewaySpongeRequest) {
        Intrinsics.checkParameterIsNotNull(gatewaySpongeRequest, "gatewaySpongeRequest");
        // Only a cast: the spec passed in must also implement NetworkLabels, or this throws
        // ClassCastException.
        return (NetworkLabels) gatewaySpongeRequest;
    }

    @Override // unnamed.Gateway
    public final NetworkLabels getLiveStream(String liveStreamId) {
        Intrinsics.checkParameterIsNotNull(liveStreamId, "liveStreamId");
        // getInstance runs before the request object is built, so an uninstalled gateway fails
        // here with IllegalStateException.
        return asSpongeRequest(new LivestreamRequest(getInstance(), liveStreamId));
    }

    @Override // unnamed.Gateway
    public final NetworkLabels getLiveStreamPage(String liveStreamId) {
        Intrinsics.checkParameterIsNotNull(liveStreamId, "liveStreamId");
        return asSpongeRequest(new LivestreamMediaRequest(getInstance(), liveStreamId));
    }

    @Override // unnamed.Gateway
    public final NetworkLabels addTracksToPlaylist(String playlistId, List<TrackIdParam> tracks, int settingHash) {
        Intrinsics.checkParameterIsNotNull(playlistId, "playlistId");
        Intrinsics.checkParameterIsNotNull(tracks, "tracks");
        return asSpongeRequest(new AddSongsRequest(getInstance(), playlistId, tracks, settingHash));
    }

    @Override // unnamed.Gateway
    public final NetworkLabels removeTracksFromPlaylist(String playlistId, List<TrackIdParam> tracks, int settingHash) {
        Intrinsics.checkParameterIsNotNull(playlistId, "playlistId");
        Intrinsics.checkParameterIsNotNull(tracks, "tracks");
        return asSpongeRequest(new DeleteSongsRequest(getInstance(), playlistId, tracks, settingHash));
    }

    @Override // unnamed.Gateway
    public final NetworkLabels removePlaylistTrack(String playlistId, int settingHash) {
        Intrinsics.checkParameterIsNotNull(playlistId, "playlistId");
        // Unlike the two methods above, this passes no track list, only the playlist id and
        // settingHash.
        return asSpongeRequest(new PlaylistSongsRequest(getInstance(), playlistId, settingHash));
    }
}
