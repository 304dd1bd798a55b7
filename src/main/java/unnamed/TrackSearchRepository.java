/*
 * Runs a station search. It builds a SearchLiveStreamsRequest for the query and the locale
 * country, adapts it into a request with a status converter, network-only cache policy and a
 * one-hour TTL, and maps each emitted result through CountryFilter. The country comes from the
 * default locale, not from the stored API or user data.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public final class TrackSearchRepository implements StationQueryApi {

    private final Gateway gatewayApi;

    private final AppComponents spongeController;

    private final AuthSession authSession;

    private final long cacheDurationMillis;

    public TrackSearchRepository(Gateway gatewayApi, AppComponents spongeController, AuthSession authSession) {

        Intrinsics.checkParameterIsNotNull(gatewayApi, "gatewayApi");

        Intrinsics.checkParameterIsNotNull(spongeController, "spongeController");

        Intrinsics.checkParameterIsNotNull(authSession, "authSession");

        this.gatewayApi = gatewayApi;

        this.spongeController = spongeController;

        this.authSession = authSession;

        // One hour, which is 3,600,000 ms, used as the request TTL.
        this.cacheDurationMillis = TimeUnit.HOURS.toMillis((long) 1);

    }

    @Override
    public final Observable<List<Album2>> fetchStationsByQuery(String searchQuery) {

        Intrinsics.checkParameterIsNotNull(searchQuery, "searchQuery");

        // Read on every call, so a locale change applies to the next search.
        String country = AuthSession.getLocaleCountry();

        SearchLiveStreamsRequest searchRequest = new SearchLiveStreamsRequest(this.gatewayApi.getInstance(), searchQuery, country);

        NetworkLabels networkLabels = this.gatewayApi.asSpongeRequest(searchRequest);

        RequestRunner requestRunner = new RequestRunner(this.spongeController.getDataService());

        BaseRequest request = RequestBuilder2.create(networkLabels, this.spongeController.getRepository().createStatusConverter())

                .setCachePolicy(CachePolicy.networkOnly())

                .setTtl(this.cacheDurationMillis)

                .build();

        Intrinsics.checkExpressionValueIsNotNull(request, "RequestBuilder.from(adap…\n                .build()");

        // Each emission passes through CountryFilter, so the observable can emit empty lists when
        // no album matches the locale country.
        Observable result = requestRunner.execute(request).map(CountryFilter.INSTANCE);

        Intrinsics.checkExpressionValueIsNotNull(result, "spongeObservableProvider…      }\n                }");

        return result;

    }

}
