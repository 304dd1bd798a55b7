/*
 * Converts a cached request's network response into a typed result with the given Converter. It
 * stamps the cache entry with the response's server timestamp, records success or failure on the
 * request state and stores the result. On failure it releases the request's resources and rethrows
 * as a SpongeException. Once the null check passes, the response body is closed on both the
 * success and the failure path.
 */
package unnamed;

import com.garlemex.core.sponge.exceptions.SpongeException;

/**
 * A convert task takes a CachedRequest as input, and gives it a loaded result.
 *
 * The request's response must not be null, or the task fails.
 */
public final class ConvertTask<T> extends RequestTask<T> {

    private Converter converter;

    public ConvertTask(RequestDispatcher dispatcher, Converter converter, CachedRequest2<T> request) {
        super(dispatcher, request);
        this.converter = converter;
    }

    @Override
    protected final void runTask() throws SpongeException {
        final CachedRequest2<T> serviceRequest = this.request;
        final CacheEntry2 metaData = serviceRequest.cacheEntry;

        final CachedResponse body = serviceRequest.response;
        final Request2<T> request = serviceRequest.request;

        if (body == null) {
            throw new SpongeException("Response null, cannot convert");
        }

        // touch sets the access time on the entry and, when its value is an array of child
        // entries, on every child recursively, using the response's server timestamp.
        metaData.touch(body.getTimestamp());

        try {
            final T result = converter.convert(request, body, metaData);

            logger.debug("ConvertTask", "convert task succeeded for request %s", request.getTag());

            serviceRequest.state.setSuccess(true);
            // The success flag is set before the result, so filters testing DATA_TRUE see a
            // success even though setResult also overwrites rawResult.
            serviceRequest.setResult(result);
        } catch (Throwable ex) {
            serviceRequest.state.setSuccess(false);

            logger.debug("ConvertTask", ex, "Convert task failed for request %s", request.getTag());

            // Closes the response, result and raw result held by the request before the error is
            // rethrown, wrapped by SpongeException.from.
            serviceRequest.release();

            throw SpongeException.from(ex);
        } finally {
            // Runs on both paths, so after a failure the body is closed here as well as by release
            // above.
            IoUtils.closeQuietly(body);
        }
    }

    @Override
    protected final void onCancelled() {
        // Cancellation only frees the request's resources; it leaves the success flag untouched.
        request.release();
    }
}
