/*
 * Station data source built on the gateway API and the app's data service. fetchStation asks for
 * one live stream with a network-only cache policy and turns the stream into a Single of the first
 * result. fetchStations requests the chart for a genre and the locale country with a network-first
 * policy. It then passes each emitted result through LocaleFilter, so only matching stations come
 * out.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.Single;

public final class StationRepository implements StationApi {
    private final Gateway gatewayApi;
    private final AppComponents spongeController;
    private final AuthSession authSession;

    public StationRepository(
            Gateway gatewayApi,
            AppComponents spongeController,
            AuthSession authSession
    ) {
        Intrinsics.checkNotNullParameter(gatewayApi, "gatewayApi");
        Intrinsics.checkNotNullParameter(spongeController, "spongeController");
        Intrinsics.checkNotNullParameter(authSession, "authSession");
        this.gatewayApi = gatewayApi;
        this.spongeController = spongeController;
        this.authSession = authSession;
    }

    @Override
    public Single<Album2> fetchStation(String liveStreamId) {
        // A null id is rejected before any request is built.
        Intrinsics.checkNotNullParameter(liveStreamId, "liveStreamId");

        Request2 webRequest = RequestBuilder2
                .create(gatewayApi.getLiveStream(liveStreamId),
                                        spongeController.getRepository().createBasicConverter()
                )
                .setCachePolicy(CachePolicy.networkOnly())
                .build();

        Intrinsics.checkNotNullExpressionValue(webRequest, "RequestBuilder.from<Live\u2026\n                .build()");

        // firstOrError emits the first item, or an error if the stream completes without one.
        Single<Album2> ops = spongeController.getDataService().observe(
                webRequest).firstOrError();

        Intrinsics.checkNotNullExpressionValue(ops, "spongeController.sponge.\u2026stBuilder).firstOrError()");
        return ops;
    }

    @Override
    public Observable<List<Album2>> fetchStations(Integer genreId) {
        // The country comes from a static AuthSession call; genreId may be null and is passed on
        // unchanged.
        String livestreamCountry = AuthSession.getLocaleCountry();
        GatewayRequestSpec request = new LiveStreamsChartRequest(gatewayApi, genreId, livestreamCountry, (byte) 0);
        NetworkLabels webRequest = gatewayApi.asSpongeRequest(request);

        Request2 spongeRequest = RequestBuilder2
                .create(webRequest, spongeController.getRepository().createStatusConverter())
                .setCachePolicy(CachePolicy.networkFirst())
                .build();

        // Each emission must be an Album2.AlbumCursorFactory, since LocaleFilter casts to that
        // type; any other type fails with a ClassCastException.
        Observable<List<Album2>> ops = spongeController.getDataService().observe(
                spongeRequest).map(LocaleFilter.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(ops, "spongeController.sponge.\u2026      }\n                }");
        return ops;
    }
}
