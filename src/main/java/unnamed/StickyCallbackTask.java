package unnamed;

/**
 * Task run for the sticky callback of a request
 *
 * @param <T> the body type
 * @param <V> the callback type
 */
public final class StickyCallbackTask<T, V> extends RequestTask<T> {

    /**
     * The callback
     */
    private StickyCallback<V> callback;

    /**
     * Creates a sticky callback task
     *
     * @param cacheRequestSession the request dispatcher
     * @param request the request
     * @param callback the sticky callback
     */
    public StickyCallbackTask(final RequestDispatcher cacheRequestSession,
            final CachedRequest2<T> request,
            final StickyCallback<V> callback) {

        super(cacheRequestSession, request);
        this.callback = callback;
    }

    @Override
    public final void runTask() {
        // With no callback this step does nothing, and the result is left as is.
        if (callback == null) {
            return;
        }
        final CachedRequest2<T> host = super.request;
        try {
            host.delivered = true;
        } catch (Exception e5) {
            this.logger.info("StickyCallbacksTask", e5, "Error in sticky callback");
            throw e5;
        } finally {
            // The host is released only if it was not marked delivered; its result is cleared in
            // every case once this step ends.
            if (!host.delivered) {
                host.release();
            }
            host.setResult(null);
        }
    }
}
