/*
 * Gateway request that searches live streams by a free-text query within a country and labels its
 * state with those two values.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class SearchLiveStreamsRequest extends GatewayRequest {
    private final String query;
    private final String country;

    public SearchLiveStreamsRequest(@NonNull GatewayConfig gatewayConfig, @NonNull String query, @NonNull String country) {
        super(gatewayConfig, "search_music");
        Intrinsics.checkParameterIsNotNull(gatewayConfig, "gatewayConfig");
        Intrinsics.checkParameterIsNotNull(query, "query");
        Intrinsics.checkParameterIsNotNull(country, "country");
        this.query = query;
        this.country = country;
        // FILTER and OUTPUT are both fixed to LIVESTREAM, with NB fixed at 100 and START at 0.
        requestBody = toJsonBody(new Pair("QUERY", this.query), new Pair("FILTER", "LIVESTREAM"), new Pair("OUTPUT", "LIVESTREAM"), new Pair("COUNTRY", this.country), new Pair("NB", 100), new Pair("START", 0));
    }

    @Override
    @Nullable
    public final String getStateLabel() {
        // Example: query jazz and country US give search_music?query=jazz&US.
        return "search_music?query=" + query + "&" + country;
    }
}
