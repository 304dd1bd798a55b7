/*
 * Uploads log items through a request runner and leaves request building, response decoding and
 * result handling to subclasses. send and sendBatch share one path: the subclass builds a
 * NetworkLabels command, and RequestBuilder2 wraps it with the matching decoder, a tag and a
 * network-only cache policy. apiClient then runs the request. A success goes to handleResult or
 * handleBatchResult, which must report to the callback themselves, while any error goes straight
 * to callback.onFailure. isOnline, isReadyToSend and getCurrentTime only forward to the sampling
 * gate, the connectivity monitor and the clock given to the constructor.
 */
package unnamed;

import java.util.List;
import java.util.Locale;
import io.reactivex.functions.Consumer;

/**
 * Base {@link LogTransport} that uploads log items through the API client.
 * 
 * @param <ResultR> response type of a single upload
 * @param <BatchResultB> response type of a batch upload
 */
public abstract class EventLogger<ResultR, BatchResultB> implements LogTransport {

    public static final String TAG = "bda";
    
    private final Clock2 clock;
    private final ConnectivityMonitor networkChecker;
    private final RequestRunner apiClient;
    private final SamplingGate samplingGate;

    public EventLogger(
            Clock2 clock,
            ConnectivityMonitor networkChecker,
            RequestRunner apiClient,
            SamplingGate samplingGate) {
        this.clock = clock;
        this.networkChecker = networkChecker;
        this.apiClient = apiClient;
        this.samplingGate = samplingGate;
    }

    @Override
    public final boolean isOnline() {
        // Reports the sampling gate's decision, not network state; connectivity is answered
        // separately by isReadyToSend.
        return samplingGate.isEnabled();
    }

    @Override
    public final boolean isReadyToSend() {
        return networkChecker.isConnected();
    }

    @Override
    public final long getCurrentTime() {
        return clock.getCurrentTime();
    }

    @Override
    public final void send(LogItem logItem, final LogCallback callback) {
        final NetworkLabels logCommand = buildRequest(logItem);
        // A null command fails the callback at once, and no request is built or run for that item.
        if (logCommand == null) {
            callback.onFailure();
            return;
        }
        
        RequestBuilder2 requestBuilder = RequestBuilder2.create(
                                                                logCommand, 
                                                                getResultEncoder());
        requestBuilder.enabled = (false);
        // The tag names the item's channel; for example, channel "ui" gives "log/ui", while
        // batches use the fixed tag "log/batch".
        requestBuilder.tag = (String.format(Locale.US, "log/%s", logItem.getChannel()));
        requestBuilder.cachePolicy = (CachePolicy.networkOnly());
        
        final BaseRequest request = requestBuilder.build();
        
        // The result reaches handleResult with the same callback, so the subclass decides between
        // success and failure; every error becomes onFailure with no retry at this level.
        apiClient.execute(request).subscribe(new Consumer<ResultR>() {
            @Override
            public void accept(ResultR result) {
                handleResult(result, callback);
            }
        }, new Consumer() {
            @Override
            public void accept(Object error) {
                callback.onFailure();
            }
        });
    }

    @Override
    public final void sendBatch(List<String> batch, final LogCallback callback) {
        final NetworkLabels logCommand = buildBatchRequest(batch);

        RequestBuilder2 requestBuilder = RequestBuilder2.create(
                                                                logCommand, 
                                                                getBatchResultEncoder());
        requestBuilder.enabled = (false);
        requestBuilder.tag = ("log/batch");
        requestBuilder.cachePolicy = (CachePolicy.networkOnly());
        
        final BaseRequest request = requestBuilder.build();
        
        // Mirrors send, but decodes with the batch encoder and hands the result to
        // handleBatchResult.
        apiClient.execute(request)
                .subscribe(new Consumer<BatchResultB>() {
                    @Override
                    public void accept(BatchResultB result) {
                        handleBatchResult(result, callback);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object error) {
                        callback.onFailure();
                    }
                });
    }

    public abstract NetworkLabels buildRequest(LogItem logItem);

    public abstract NetworkLabels buildBatchRequest(List<String> batch);

    public abstract void handleResult(ResultR result, LogCallback callback);

    protected abstract void handleBatchResult(BatchResultB result, LogCallback callback);

    public abstract DataSource2<CachedResponse, ResultR> getResultEncoder();
    
    public abstract DataSource2<CachedResponse, BatchResultB> getBatchResultEncoder();
    
    /**
     * Decides whether log data should be uploaded.
     */
    public interface SamplingGate {
        
        /**
         * @return true if log data should be uploaded
         */
        boolean isEnabled();
    }
}
