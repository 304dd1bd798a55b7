package unnamed;

/**
 * Hands each request to the queue's observe call.
 */
public final class RequestRunner {
    private final RequestManager2 requestQueue;

    public RequestRunner(RequestManager2 requestQueue) {
        this.requestQueue = requestQueue;
    }

    public final <T> StreamOps<T> execute(Request2<T> req) {
        return this.requestQueue.observe(req);
    }
}
