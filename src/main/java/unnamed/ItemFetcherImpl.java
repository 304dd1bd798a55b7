/*
 * Fetches one Track for an id by building a request for the gateway's live stream page. The reply
 * is decoded with a gateway converter over Track, and the request is passed to RequestRunner. Each
 * call builds a new request.
 */
package unnamed;
import io.reactivex.Observable;

public final class ItemFetcherImpl implements ItemFetcher {
    private final RequestRunner runner;
    private final Gateway urlBuilder;
    private final AppComponents service;

    public ItemFetcherImpl(AppComponents service, RequestRunner runner, Gateway urlBuilder) {
        this.service = service;
        this.runner = runner;
        this.urlBuilder = urlBuilder;
    }

    public final Observable<Track> fetchItem(String id) {
        RequestBuilder2<Track> builder = RequestBuilder2.create(this.urlBuilder.getLiveStreamPage(id), this.service.repository.createGatewayConverter(new SimpleModelConverter<>(Track.class)));
        builder.cachePolicy = CachePolicy.networkOnly();
        // The builder stores this value in the built request's tagged field.
        builder.enabled = true;
        BaseRequest<Track> request = builder.build();
        return this.runner.execute(request);
    }
}
