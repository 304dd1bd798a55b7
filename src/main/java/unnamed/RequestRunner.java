/*
 * Hands any Request2 to the RequestManager2 queue and returns the queue's Observable for it,
 * adding no logic of its own.
 */
package unnamed;

import io.reactivex.Observable;

public final class RequestRunner {
    private final RequestManager2 requestQueue;

    public RequestRunner(RequestManager2 requestQueue) {
        this.requestQueue = requestQueue;
    }

    public final <T> Observable<T> execute(Request2<T> req) {
        return this.requestQueue.observe(req);
    }
}
