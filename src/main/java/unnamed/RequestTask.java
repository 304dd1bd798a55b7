package unnamed;

import com.garlemex.core.sponge.exceptions.CancelledException;
import com.garlemex.core.sponge.exceptions.SpongeException;

/**
 * Base implementation of the task. Handles tracking and cancel checks
 *
 * @param <T> the body type
 */
public abstract class RequestTask<T> extends RequestTask2<T> {

    /**
     * Creates a base Sponge task
     *
     * @param context the request dispatcher
     * @param requestSession the associated request
     */
    public RequestTask(final RequestDispatcher context, final CachedRequest2<T> requestSession) {
        super(context, requestSession);
    }

    @Override
    public final void run() {
        final CachedRequest2<T> requestSession = super.request;
        final RequestStateTracker tracker = requestSession.task;
        tracker.close();
        // The snapshot is taken before the task runs, and its type is what gets reported as
        // advanced or failed.
        CachedRequest2<T>.RequestState snapshot = requestSession.state;
        tracker.beginDelivery();
        try {
            final Request2<T> host = requestSession.request;
            // Cancellation is checked both before and after runTask, so a cancel that lands during
            // the task still fails this step.
            this.checkCancelled(host);

            this.runTask();
            this.checkCancelled(host);

            tracker.advance(snapshot.getStep());
        } catch (SpongeException e) {
            // Only a SpongeException is stored and reported; other exceptions skip this block, but
            // the finally block still ends delivery and posts the finish.
            requestSession.setError(e);

            tracker.fail(snapshot.getStep(), e);
        } finally {
            tracker.endDelivery();
            //Notify the task finished
            this.context.postFinish(requestSession);
        }

    }

    /**
     * Checks whether the request has been cancelled
     *
     * @param host the overall request
     *
     * @throws CancelledException if the request was cancelled
     */
    private void checkCancelled(final Request2<T> host) throws CancelledException {
        // The onCancelled hook runs before the exception is thrown, so subclasses can clean up
        // first.
        if (host.cancelled) {
            this.onCancelled();
            throw new CancelledException("Cancelled");
        }
    }

    /**
     * Called when request was cancelled. Useful if we need to clean something
     */
    protected void onCancelled() {
        //This is intended to be overridden by subclasses
    }

    /**
     * Runs the task
     *
     * @throws SpongeException if the task failed
     */
    protected abstract void runTask() throws SpongeException;
}
