/*
 * Builds the gateway call "livestream.getData" for one livestream. The constructor writes a JSON
 * body with the livestream id and the supported codec names, and getStateLabel gives the ApiPath
 * LIVESTREAM path for that id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class LivestreamRequest extends GatewayRequest {
    private final String livestreamId;

    @Override
    public final String getStateLabel() {
        String str = ApiPath.LIVESTREAM.path(this.livestreamId);
        Intrinsics.checkExpressionValueIsNotNull(str, "APIPath.PATH_LIVESTREAM_\u2026T_DATA.path(livestreamId)");
        return str;
    }

    public LivestreamRequest(GatewayConfig gatewayConfig, String livestreamId) {
        // Offers MP3 then AAC, so the body carries "supported_codecs":["mp3","aac"].
        this(gatewayConfig, livestreamId, Codec.MP3, Codec.AAC);
    }

    private LivestreamRequest(GatewayConfig gatewayConfig, String livestreamId, LivestreamRequest.Codec... supportedCodecs) {
        super(gatewayConfig, "livestream.getData");
        Intrinsics.checkParameterIsNotNull(gatewayConfig, "gatewayConfig");
        Intrinsics.checkParameterIsNotNull(livestreamId, "livestreamId");
        Intrinsics.checkParameterIsNotNull(supportedCodecs, "supportedCodecs");
        this.livestreamId = livestreamId;
        Collection<String> codecNames = new ArrayList<>(2);
        // Reads exactly the first two entries of supportedCodecs; the only caller passes two.
        for (int i = 0; i < 2; i++) {
            codecNames.add(supportedCodecs[i].paramName);
        }
        Pair[] args = new Pair[]{new Pair<>("livestream_id", livestreamId), new Pair<>("supported_codecs", (List<String>) codecNames)};
        // Runs after super(...), which set up the mapper that toJsonBody needs.
        this.requestBody = toJsonBody(args);
    }

    public enum Codec {
        MP3("mp3"),
        AAC("aac");

        /**
         * The lowercase text sent in supported_codecs.
         */
        final String paramName;

        private Codec(String paramName) {
            Intrinsics.checkParameterIsNotNull(paramName, "paramName");
            this.paramName = paramName;
        }
    }
}
