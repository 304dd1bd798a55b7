/*
 * Gateway request that fetches a livestream's media. The constructor sends the id as
 * "livestream_id" in the JSON body, and getStateLabel labels the call with the livestream path for
 * the same id.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class LivestreamMediaRequest extends GatewayRequest {
    private final String livestreamId;

    public LivestreamMediaRequest(GatewayConfig gatewayConfig, String livestreamId) {
        super(gatewayConfig, "livestream_getMedia");

        Intrinsics.checkParameterIsNotNull(gatewayConfig, "gatewayConfig");
        Intrinsics.checkParameterIsNotNull(livestreamId, "livestreamId");
        this.livestreamId = livestreamId;
        this.requestBody = toJsonBody(new Pair("livestream_id", livestreamId));
    }

    @Override
    public final String getStateLabel() {
        String path = ApiPath.LIVESTREAM.path(livestreamId);
        Intrinsics.checkExpressionValueIsNotNull((Object) path, "APIPath.PATH_LIVESTREAM_\u2026T_DATA.path(livestreamId)");
        return path;
    }
}
