package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SearchLiveStreamsRequest extends GatewayRequest {
    private final String query;
    private final String country;

    public SearchLiveStreamsRequest(@NonNull GatewayConfig gatewayConfig, @NonNull String query, @NonNull String country) {
        super(gatewayConfig, "search_music");
        dyd.b(gatewayConfig, "gatewayConfig");
        dyd.b(query, "query");
        dyd.b(country, "country");
        this.query = query;
        this.country = country;
        // Always asks for the first page (START 0) of up to 100 results, filtered and output as
        // live streams only.
        requestBody = toJsonBody(new RequestParam("QUERY", this.query), new RequestParam("FILTER", "LIVESTREAM"), new RequestParam("OUTPUT", "LIVESTREAM"), new RequestParam("COUNTRY", this.country), new RequestParam("NB", 100), new RequestParam("START", 0));
    }

    @Override
    @Nullable
    public final String getStateLabel() {
        // Country has no key here, e.g. "search_music?query=jazz&DE".
        return "search_music?query=" + query + "&" + country;
    }
}
