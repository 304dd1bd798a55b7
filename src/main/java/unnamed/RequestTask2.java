/*
 * Base for prioritized tasks that wrap a cached request. Priority and key come from the wrapped
 * request, and a shared counter gives each task a unique sequence number in creation order.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

abstract class RequestTask2<T> implements PriorityTask<RequestTask2> {
    /**
     * Shared by every instance, so ids start at 0 and rise with each construction, even across
     * threads.
     */
    private static final AtomicLong nextId = new AtomicLong(0L);
    private Future<?> future;
    private boolean submitted = false;
    RequestDispatcher context;
    CachedRequest2<T> request;
    private int priority;
    protected Logger logger;
    private final long id;

    public RequestTask2(RequestDispatcher context, CachedRequest2<T> request) {
        this.context = context;
        this.request = request;
        this.priority = request.request.priority;
        this.logger = context.logger;
        this.id = nextId.getAndIncrement();
    }

    public void submit(ExecutorService service) {
        // Submission is one-shot: once future is set, a second call throws.
        if (future != null)
            throw new RuntimeException("This task has already been submitted");

        future = service.submit(this);
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public long getSequence() {
        return id;
    }

    @Override
    public Object getKey() {
        // Tasks whose requests carry the same tag report the same key.
        return request.request.getTag();
    }
}
