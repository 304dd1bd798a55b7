/*
 * Runs a ResultTransformer over a cached request's result, then stores the output as rawResult and
 * marks the request successful. On failure it releases the request, marks failure, logs the
 * request tag and rethrows the error as a SpongeException. Cancellation also releases the request.
 */
package unnamed;

import com.garlemex.core.sponge.exceptions.SpongeException;

public final class TransformRequest<T, V> extends RequestTask<T> {
    private ResultTransformer<T, V> transformer;
    private Logger logger;

    public TransformRequest(RequestDispatcher dispatcher, CachedRequest2<T> request,
            ResultTransformer<T, V> transformer, Logger logger) {
        super(dispatcher, request);
        this.transformer = transformer;
        this.logger = logger;
    }

    @Override
    protected final void onCancelled() {
        request.release();
    }

    @Override
    public final void runTask() throws SpongeException {
        T result = request.result;
        // A null result skips the transform entirely, leaving rawResult and the success state
        // untouched.
        if (result != null) {
            CachedRequest2<T> request = this.request;
            Request2<T> apiRequest = request.request;
            try {
                V transformedResult = transformer.transform(result);

                request.rawResult = transformedResult;
                request.state.setSuccess(true);

                // the original result is no longer needed once it has been replaced
                if (transformedResult != result) {
                    // An identity transform returns the same object, which now lives in rawResult,
                    // so closing it is skipped.
                    IoUtils.closeQuietly(result);
                }
            } catch (Exception e) {
                // Frees the request before failure is recorded, so nothing stays held once the
                // exception ends the task.
                request.release();
                request.state.setSuccess(false);
                logger.info(getClass().getSimpleName(), e, "Cannot transform result for request %s", apiRequest.getTag());
                // Any transformer exception reaches callers as a SpongeException.
                throw SpongeException.from(e);
            }
        }
    }
}
