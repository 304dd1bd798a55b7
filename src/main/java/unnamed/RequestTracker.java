package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Single-request task monitor.
 */
public class RequestTracker implements RequestStateTracker {

    /** Tag. */
    private final static String TAG = "bej";
    /**
     * requestTimer runs from begin to finish. idleTimer runs from endDelivery until close.
     */
    protected final Stopwatch requestTimer = new Stopwatch();
    protected final Stopwatch idleTimer = new Stopwatch();

    /**
     * Times the current step.
     */
    protected final Stopwatch deliveryTimer = new Stopwatch();

    /** Steps. */
    private List<TraceStep> steps = new LinkedList<TraceStep>();

    /** Logger. */
    private final Logger logger;

    /** Request being traced. */
    protected final Request2 request;

    private final String scheduler;

    public RequestTracker(Request2 request, Logger logger) {
        this.logger = logger;
        this.request = request;
        // The scheduler label is read once at construction, so the request's policy must be
        // non-null.
        this.scheduler = request.policy.label;
    }

    /**
     * Tells the tracker that this task started.
     */
    @Override
    public final void begin() {
        requestTimer.start();
    }

    /**
     * Tells the tracker that this request has finished processing, and logs its steps.
     */
    @Override
    public final void finish() {
        requestTimer.stop();

        final Logger logger = this.logger;
        final String request = getRequestName();
        final StringBuilder logMessage = new StringBuilder();

        // Zero elapsed time means begin was never called, so there are no step timings worth
        // printing.
        if (requestTimer.elapsedNanos() <= 0) {
            logMessage
                    .append(Strings.format("Request %s not started yet, or cancelled", request))
                    .append('\n');
        } else {
            logMessage
                    .append(Strings.format("Request %s took %dms (%dms Idle) - Scheduler %s",
                            request,
                            requestTimer.elapsedMillis(),
                            idleTimer.elapsedMillis(),
                            scheduler
                    ));
            logMessage.append('\n');
            // Step types without a case below are printed as "unknown".
            for (TraceStep step : steps) {
                logMessage.append("=>\tStep ");
                String name = "unknown";
                switch (step.step) {
                    case SPONGE_CACHE:
                        name = "CacheLoad";
                        break;
                    case SPONGE_CACHE_FORCE:
                        name = "CacheLoad - Force";
                        break;
                    case NETWORK:
                        name = "NetworkLoad";
                        break;
                    case CONVERT:
                        name = "Convert";
                        break;
                    case TRANSFORM:
                        name = "Transformation";
                        break;
                    case DELIVER:
                        name = "Deliver";
                        break;
                    case DELIVER_STICKY:
                        name = "Deliver Sticky";
                        break;
                }
                logMessage.append(name);
                if (step.error != null) {
                    StringWriter stackTrace = new StringWriter();
                    step.error.printStackTrace(new PrintWriter(stackTrace));
                    // startNanos holds the step duration passed to addStep, shown here in
                    // milliseconds.
                    logMessage.append(" FAILED in ")
                            .append(TimeUnit.NANOSECONDS.toMillis(step.startNanos))
                            .append("ms\n")
                            .append("\t\tError:")
                            .append(stackTrace.toString().replace("%", "%%"));
                } else {
                    logMessage.append(" SUCCEEDED in ")
                            .append(TimeUnit.NANOSECONDS.toMillis(step.startNanos))
                            .append("ms\n");
                }
            }
        }

        logger.debug(TAG, logMessage.toString());
    }

    /**
     * End the tracking of a request advancement.
     *
     * @param step Step
     * @param error Error if the step failed.
     */
    @Override
    public final void fail(RequestType step, Exception error) {
        // Unlike advance, this does not stop deliveryTimer, so the duration is read while the
        // timer is still running.
        addStep(deliveryTimer.elapsedNanos(), step, error);
    }

    /**
     * End the tracking of a request advancement.
     *
     * @param step Step
     */
    @Override
    public final void advance(RequestType step) {
        deliveryTimer.stop();
        addStep(deliveryTimer.elapsedNanos(), step, null);
    }

    @Override
    public final void beginDelivery() {
        // Reset before start, so time from earlier deliveries is not carried into this one.
        deliveryTimer.reset();
        deliveryTimer.start();
    }

    @Override
    public final void endDelivery() {
        // Started here and not stopped until close.
        idleTimer.start();
    }

    @Override
    public final void close() {
        // Stops the idle timer if it is running
        if (idleTimer.isRunning()) {
            // Sets the stopwatch fields directly. The span since the idle timer started is added
            // to elapsed.
            idleTimer.elapsed += System.nanoTime() - idleTimer.startTime;
            idleTimer.state = 2;
        }
    }

    /**
     * Adds a step to the list of steps.
     *
     * @param duration Duration
     * @param step Step
     * @param error Error
     */
    private void addStep(long duration, RequestType step, Exception error) {
        addStep(new TraceStep(duration, step, error));
    }

    /**
     * Adds a step to the list of steps.
     *
     * @param step Step to add
     */
    private void addStep(TraceStep step) {
        steps.add(step);
    }

    /**
     * Decodes the request tag to show it as a readable name.
     *
     * @return The request's "key"
     */
    private String getRequestName() {
        String name;
        try {
            // Shows the URL-encoded tag in readable form. Java always supports UTF-8, so the
            // fallback to the raw tag should not be reached.
            name = URLDecoder.decode(request.getTag(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            name = request.getTag();
        }

        return name;
    }

    /**
     * Data storage class for a request step.
     */
    public static final class TraceStep {
        /**
         * Holds a duration in nanoseconds, not a start time.
         */
        final long startNanos;
        final RequestType step;
        final Exception error;

        public TraceStep(long startNanos, RequestType step, Exception error) {
            this.startNanos = startNanos;
            this.step = step;
            this.error = error;
        }
    }
}
