package unnamed;

import android.util.Pair;

import com.garlemex.core.sponge.exceptions.NetworkException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 *
 * Http client adapter that runs requests through OkHttp's {@code RealCall}.
 *
 */
public class NetworkClient {

    private static final String TAG = "beq";
    private final Supplier<OkHttpClient> clientProvider;
    private final Logger logger;

    public NetworkClient(Supplier<OkHttpClient> clientProvider, Logger logger) {
        this.clientProvider = clientProvider;
        this.logger = logger;
    }

    /**
     * Executes a network request and wraps its response in a {@link CachedResponse}.
     *
     * @param request the generic network request to be executed on the network
     * @return the wrapped response of a successful (2xx or 304) call
     * @throws NetworkException if the call fails or the server answers with an error status
     */
    public final CachedResponse executeRequest(Request2 request) throws NetworkException {
        String path = request.getPath();

        logger.debug(TAG, "Executing network request %s", path);

        Request.Builder requestBuilder =
                new Request.Builder()
                        .url(request.buildUrl().toString());
        // no extra headers are added here
        List<Pair<String, String>> headers = new ArrayList<>();
        for (Pair<String, String> header : headers) {
            requestBuilder.addHeader(header.first, header.second);
        }

        // The network task adds its own settings to the builder before build(), using the response
        // parser.
        request.getNetworkTask()
                .apply(requestBuilder, request.getResponseParser());

        Request httpRequest = requestBuilder.build();

        Call call = clientProvider.get().newCall(
                httpRequest);

        Response response = null;

        CachedResponse consumedResponse = null;
        try {
            try {
                response = call.execute();
                // Wrapped before the status check, so the outer catch can close it on any later
                // failure.
                consumedResponse = CachedResponse.fromResponse(response);

                if (response != null) {
                    // && binds tighter than ||, so only 200–299 and 304 succeed. Example: 199,
                    // 301, 404 and 500 all fail.
                    if (response.code() < 200
                            || response.code() >= 300
                            && response.code() != 304) {
                        String body = null;
                        try {
                            // The body is read only to build the error message; a decoding failure
                            // simply leaves it out.
                            if (response.body() != null)
                                body = response.body().string();
                        } catch (IOException ex) {
                            // ignore error answer decoding
                        }
                        // release the error body before failing
                        IoUtils.closeQuietly(response.body());
                        throw NetworkException.createFromServerError("Returned status code " + response.code() + ", for request " + response.toString() + " , full output = " + (body != null ? body : ""));
                    } else {
                        return consumedResponse;
                    }
                } else {
                    throw NetworkException.createFromServerError("Response null");
                }

            } catch (NetworkException exception) {
                // Catch order matters: SSLException is an IOException, so it must be caught before
                // the generic IOException branch.
                logger.debug(TAG, exception, "Network exception");
                throw exception;
            } catch (SSLException exception) {
                logger.debug(TAG, exception, "SSLException while calling network");
                throw new NetworkException(16, exception.getMessage(), exception);
            } catch (IOException error) {
                logger.debug(TAG, error, "IOException while calling network");
                throw new NetworkException(2, error.getMessage(), error);
            }
        } // rethrow original
        catch (Exception error) {
            // Also catches exceptions thrown by the inner handlers. On success the response is
            // returned open, and the caller owns it.
            IoUtils.closeQuietly(consumedResponse);
            throw error;
        }
    }

}
