/*
 * EventLogger that sends PlaybackStats as listen-log requests and reads the replies. Single items
 * use getLongText and a string reply; batches join the item strings into one array body and read a
 * boolean reply. The encoders supply the String and Boolean types that the result handlers cast
 * to.
 */
package unnamed;

import java.util.List;

public final class ValueBridge extends EventLogger {
    private final Gateway gateway;
    private final ConverterFactory converterFactory;
    private final StringSink sink;

    public interface StringSink {
        void accept(String json);
    }

    @Override
    public final void handleResult(Object response, LogCallback callback) {
        // The reply must be a String, matching getResultEncoder; a reply of the text "false"
        // counts as failure and is not passed to the sink.
        String json = (String) response;
        if ("false".equals(json)) {
            callback.onFailure();
            return;
        }
        this.sink.accept(json);
        callback.onSuccess();
    }

    @Override
    public final void handleBatchResult(Object response, LogCallback callback) {
        // The reply must be a non-null Boolean from getBatchResultEncoder; true means success.
        if (((Boolean) response).booleanValue()) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    public ValueBridge(Gateway gateway, Clock2 clock, ConnectivityMonitor connectivityMonitor, RequestRunner requestRunner, EventLogger.SamplingGate bridgeCallback, ConverterFactory converterFactory, StringSink sink) {
        super(clock, connectivityMonitor, requestRunner, bridgeCallback);
        this.gateway = gateway;
        this.converterFactory = converterFactory;
        this.sink = sink;
    }

    @Override
    public final DataSource2<CachedResponse, String> getResultEncoder() {
        return this.converterFactory.createGatewayConverter(new StringConverter());
    }

    @Override
    public final DataSource2<CachedResponse, Boolean> getBatchResultEncoder() {
        return this.converterFactory.createGatewayConverter(new BooleanConverter());
    }

    @Override
    public final NetworkLabels buildRequest(LogItem store) {
        String logPayload;
        // Items other than PlaybackStats produce no request (null).
        if (!(store instanceof PlaybackStats)) {
            return null;
        }
        PlaybackStats stats = (PlaybackStats) store;
        logPayload = stats.getLongText();
        return new LogListenRequest(this.gateway.getInstance(), logPayload);
    }

    @Override
    public final NetworkLabels buildBatchRequest(List sessions) {
        return new LogBatchListenRequest(this.gateway.getInstance(), joinArray(sessions));
    }

    /**
     * Items are inserted as raw text, so each must already be JSON: ["{a}", "{b}"] gives
     * {"array":[{a},{b}]}; an empty list gives {"array":[]} and a null list gives null.
     */
    private static String joinArray(List<String> s) {
        if (s == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        int n = s.size();
        for (int i = 0; i < n; i++) {
            if (i != 0) {
                builder.append(",");
            }
            builder.append(s.get(i));
        }
        return "{\"array\":[" + builder.toString() + "]}";
    }
}
