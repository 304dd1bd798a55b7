/*
 * Gateway request for the live stream charts. It sends the country, an optional genre id and a
 * fixed page size of 60 as a JSON body, and labels its state with the same values.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class LiveStreamsChartRequest extends GatewayRequest {
    private final Integer genreId;
    private final String country;
    private final int pageSize;

    // Public entry point; the last argument is ignored.
    public LiveStreamsChartRequest(Gateway api, Integer genreId, String country, byte marker) {
        this(api, genreId, country);
    }

    private LiveStreamsChartRequest(@NonNull Gateway api, @Nullable Integer genreId, @NonNull String country) {
        super(api.getInstance(), "charts_getlivestreams");
        Intrinsics.checkParameterIsNotNull(api, "api");
        Intrinsics.checkParameterIsNotNull(country, "country");
        this.genreId = genreId;
        this.country = country;
        // pageSize is assigned inside the argument list, so the body and getStateLabel share the
        // value 60. genreId may be null and is passed as is.
        requestBody = toJsonBody(new Pair("COUNTRY", this.country), new Pair("genre_id", this.genreId), new Pair("nb", pageSize = 60));
    }

    @Override
    @Nullable
    public final String getStateLabel() {
        StringBuilder sb = new StringBuilder();
        sb.append("charts_getlivestreams/");
        Integer num = this.genreId;
        // Example: genre null and country FR give charts_getlivestreams/all/FR&nb=60.
        sb.append(num == null ? "all" : num);
        sb.append('/');
        sb.append(country);
        sb.append("&nb=");
        sb.append(pageSize);
        return sb.toString();
    }
}
