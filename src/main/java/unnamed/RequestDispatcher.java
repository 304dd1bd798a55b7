/*
 * Moves each request through the steps of its cache policy, using a dedicated background looper
 * thread for bookkeeping and the main looper for listener calls. A new request is wrapped with a
 * state tracker and dispatched by its current step to a cache, network, convert, transform or
 * sticky task on an executor, or to main-thread delivery. A finish message scans the policy's next
 * steps and either dispatches again or closes the request, releases an undelivered result and
 * drops its callbacks. Callback maps keyed by the client request are shared between these threads,
 * which is why they are synchronized or concurrent.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import unnamed.CachePolicy.PolicyStep;
import unnamed.CachedRequest2.RequestState;
import unnamed.RequestObservable.Unsubscribable;

import com.garlemex.core.sponge.exceptions.SpongeException;
import com.garlemex.core.sponge.exceptions.SpongeExceptions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 *
 * Execution orchestrator that uses handlers to move request processing
 * between threads.
 *
 */
class RequestDispatcher {
    // weak keys let entries of discarded sessions be collected
    final Map<RequestSession, Set<Request2>> tagRequests = Collections
            .synchronizedMap(new WeakHashMap<RequestSession, Set<Request2>>());

    /**
     * Listeners by client request, with weak keys, so an entry also goes once the request is no
     * longer referenced elsewhere. getCallback reads this map; finish and tag cancel remove
     * entries from it.
     */
    final Map<Request2, Listener> callbacks = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Sticky callbacks and result transformers are held under strong keys, so they stay until a
     * finish message or a tag cancel removes them.
     */
    final Map<Request2, StickyCallback> stickyCallbacks = new ConcurrentHashMap<>();

    final Map<Request2, ResultTransformer> convertCallbacks = new ConcurrentHashMap<>();

    /**
     * Requests grouped by string tag; cancelRequestsByTag locks this map while it walks and clears
     * a tag's set.
     */
    final Map<String, Set<Request2>> requestsByTag = new ConcurrentHashMap<>();

    /**
     * Each dispatcher message case submits its task to one of these; conversions pick either the
     * priority or the background executor.
     */
    private final ExecutorService cacheExecutor;
    private final ExecutorService priorityExecutor;
    private final ExecutorService backgroundExecutor;
    private final ExecutorService stickyExecutor;
    private final ExecutorService networkExecutor;
    private final ExecutorService transformExecutor;
    private final NetworkClient networkClient;
    private final Converter transformer;
    private final CacheReader cacheReader;
    private final DispatcherThread dispatcherThread;
    private final Handler mainHandler;

    /**
     * Connectivity source that NetworkLoadTask reads through the dispatcher.
     */
    final NetworkStatus policy;

    /**
     * Handler bound on dispatcher thread
     */
    final Handler handler;
    Logger logger;
    private RequestStateFactory requestStateFactory;

    /**
     * Main dispatcher constructor
     */
    RequestDispatcher(ExecutorService cacheExecutor,
                      ExecutorService priorityExecutor,
                      ExecutorService backgroundExecutor,
                      ExecutorService networkExecutor,
                      ExecutorService stickyExecutor,
                      ExecutorService transformExecutor,
                      CacheReader cacheReader,
                      NetworkClient networkClient,
                      Converter transformer,
                      NetworkStatus policy,
                      RequestStateFactory requestStateFactory,
                      Logger logger) {
        this.cacheExecutor = cacheExecutor;
        this.priorityExecutor = priorityExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.networkExecutor = networkExecutor;
        this.stickyExecutor = stickyExecutor;
        this.transformExecutor = transformExecutor;
        this.cacheReader = cacheReader;
        this.networkClient = networkClient;
        this.transformer = transformer;
        this.policy = policy;
        this.requestStateFactory = requestStateFactory;
        this.logger = logger;

        // Bound to the main looper, so listener events and deliveries run on the UI thread.
        this.mainHandler = new MainThreadHandler(this);

        // The thread must be started before getLooper, which waits until the thread has prepared
        // its looper. Dispatcher messages are then handled one at a time, in order.
        dispatcherThread = new DispatcherThread();
        dispatcherThread.start();
        handler = new DispatcherHandler(dispatcherThread.getLooper(), this);

    }

    static final String TAG = "bel";

    /**
     * Cancels every request registered under the given tag and drops its callbacks
     *
     * @param tag the tag to cancel
     */
    final void cancelRequestsByTag(String tag) {
        // Each request is marked cancelled, so a later finish message skips the next-step scan and
        // closes it. Null set entries are skipped, and the tag key stays mapped to an empty set.
        synchronized (requestsByTag) {
            Set<Request2> requests = requestsByTag.get(tag);

            // nothing registered for this tag
            if (requests == null || requests.size() == 0) {
                return;
            }

            for (Request2 request : requests) {
                if (request != null) {
                    logger.debug(TAG, "Cancelling request %s", request.getTag());

                    request.cancelled = true;

                    // stop request notifications
                    Listener callback = callbacks.remove(request);
                    // Unsubscribable listeners are told to clear their subscription as they are
                    // dropped.
                    if (callback instanceof Unsubscribable) {
                        ((Unsubscribable) callback).clearSubscription();
                    }

                    // drop registered callbacks
                    callbacks.remove(request);
                    stickyCallbacks.remove(request);
                    convertCallbacks.remove(request);
                }
            }

            // clear the tag's request set
            requests.clear();
        }
    }

    /**
     * The flag travels in arg1 and becomes CacheLoadTask's loadFlags. FROM_ANY (0) sets neither
     * bit. FROM_SPONGE (3) sets bit 1, which accepts expired entries, and bit 2, which skips the
     * completeness check.
     */
    private void sendLoadCacheMessage(CachedRequest2 data, int flag) {
        Message message = handler.obtainMessage(DispatcherHandler.MESSAGE_LOAD_CACHE, data);
        message.arg1 = flag;
        handler.sendMessage(message);
    }

    /**
     * Finish runs on the dispatcher thread, not the main thread, so next-step selection and
     * cleanup are ordered with the dispatch messages.
     */
    public final void postFinish(CachedRequest2 result) {
        Message message = handler.obtainMessage(DispatcherHandler.MESSAGE_FINISH, result);
        handler.sendMessage(message);
    }

    /**
     * Events go to the main thread, where the request's listener, if still registered, receives
     * the event code through onEvent.
     */
    public final void postEvent(CachedRequest2 request, int event) {
        Message message = mainHandler.obtainMessage(MainThreadHandler.MESSAGE_CALLBACK_EVENT, request);
        message.arg1 = event;
        mainHandler.sendMessage(message);
    }

    /**
     * Dispatches the request data according to its rules
     *
     * @param data the current request data
     */
    private void dispatch(CachedRequest2 data) {
        // Both cache steps share one message and differ only by flag. NETWORK, CONVERT, TRANSFORM
        // and DELIVER_STICKY are queued on the dispatcher thread, while DELIVER goes straight to
        // the main thread.
        switch (data.state.getStep()) {
            case SPONGE_CACHE:
                sendLoadCacheMessage(data, CacheLoadTask.FROM_ANY); // sponge cache
                break;
            case SPONGE_CACHE_FORCE:
                sendLoadCacheMessage(data, CacheLoadTask.FROM_SPONGE); // sponge cache
                break;
            case NETWORK:
                Message message = handler.obtainMessage(DispatcherHandler.MESSAGE_NETWORK, data);
                handler.sendMessage(message);
                break;
            case CONVERT:
                message = handler.obtainMessage(DispatcherHandler.MESSAGE_CONVERT, data);
                handler.sendMessage(message);
                break;
            case TRANSFORM:
                message = handler.obtainMessage(DispatcherHandler.MESSAGE_TRANSFORM, data);
                handler.sendMessage(message);
                break;
            case DELIVER:
                message = mainHandler.obtainMessage(MainThreadHandler.MESSAGE_CALLBACK_DELIVER, data);
                mainHandler.sendMessage(message);
                break;
            case DELIVER_STICKY:
                message = handler.obtainMessage(DispatcherHandler.MESSAGE_STICKY, data);
                handler.sendMessage(message);
                break;
        }
    }

    /**
     * Casts the stored listener without a type check; returns null when none was registered or it
     * has already been removed.
     */
    private <T> Listener<T> getCallback(Request2 request) {
        return (Listener<T>) callbacks.get(request);
    }

    /**
     * Secondary handler to bound request processing on UI thread
     */
    static final class MainThreadHandler extends Handler {
        /**
         * Codes only need to be distinct within this handler, because each message goes to the
         * handler that obtained it.
         */
        static final int MESSAGE_CALLBACK_EVENT = 5;
        private static final int MESSAGE_CALLBACK_DELIVER = 4;

        private RequestDispatcher dispatcher;

        public MainThreadHandler(RequestDispatcher dispatcher) {
            super(Looper.getMainLooper());
            this.dispatcher = dispatcher;
        }

        /**
         * Handler's send methods all end in sendMessageAtTime, so this override sees every message
         * posted to this handler.
         */
        @Override
        public final boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            if (msg.obj instanceof CachedRequest2) {
                // trace label, built but not used
                new StringBuilder("main_handler_send_").append(msg.what);
            }
            return super.sendMessageAtTime(msg, uptimeMillis);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (msg.obj instanceof CachedRequest2) {
                // trace label, built but not used
                new StringBuilder("main_handler_handle_").append(msg.what);
            }
            switch (msg.what) {
                case MESSAGE_CALLBACK_DELIVER:
                    CachedRequest2 data = (CachedRequest2) msg.obj;
                    // close streams
                    data.task.close();
                    data.task.beginDelivery();

                    // The listener receives rawResult, not result; a null rawResult is reported
                    // through onError with the exceptions gathered on the request.
                    Listener<Object> listener = dispatcher.getCallback(data.request);
                    Object result = data.rawResult;

                    // delivered turns true only when a listener exists and returns normally;
                    // otherwise the finish message releases the result.
                    data.delivered = false;
                    // filter out delivery failure cases
                    try {
                        if (listener != null) {
                            SpongeExceptions exception = data.exceptions;
                            dispatcher.logger.debug(TAG, "Delivering result for request %s", data.request.getTag());
                            if (result != null) {
                                listener.onSuccess(result);
                            } else {
                                listener.onError(exception);
                            }
                            data.delivered = true;
                        }
                        data.task.advance(RequestType.DELIVER);
                    }
                    // handle exception in user callback
                    catch (Exception e) {
                        // A throwing listener marks the delivery step failed and stores the error
                        // on the request.
                        SpongeException exception = SpongeException.from(e);
                        dispatcher.logger.info("Dispatcher", e, "unexpected exception");
                        data.task.fail(RequestType.DELIVER, exception);
                        data.setError(exception);
                    }
                    // Delivery ends and finish is posted whether the listener succeeded or threw,
                    // so cleanup still happens on the dispatcher thread.
                    data.task.endDelivery();

                    // repost finish request to unregister request state
                    dispatcher.postFinish(data);
                    break;
                case MESSAGE_CALLBACK_EVENT:
                    data = (CachedRequest2) msg.obj;
                    listener = dispatcher.getCallback(data.request);
                    if (listener != null) {
                        listener.onEvent(msg.arg1);
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    /**
     * Execution main handler. bound to main RequestDispatcher thread
     */
    static final class DispatcherHandler extends Handler {
        /**
         * Codes for dispatcher-thread work: MESSAGE_NEW_REQUEST carries a Request2, and every
         * other code carries a CachedRequest2.
         */
        private static final int MESSAGE_NEW_REQUEST = 6;
        private static final int MESSAGE_LOAD_CACHE = 2;
        private static final int MESSAGE_NETWORK = 1;
        private static final int MESSAGE_CONVERT = 12;
        private static final int MESSAGE_TRANSFORM = 10;
        private static final int MESSAGE_STICKY = 9;
        private static final int MESSAGE_FINISH = 11;

        private RequestDispatcher dispatcher;

        public DispatcherHandler(Looper looper, RequestDispatcher dispatcher) {
            super(looper);
            this.dispatcher = dispatcher;
        }

        @Override
        public final boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            if (msg.obj instanceof CachedRequest2) {
                // trace label, built but not used
                new StringBuilder("handler_send_").append(msg.what);
            }
            return super.sendMessageAtTime(msg, uptimeMillis);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (msg.obj instanceof CachedRequest2) {
                // trace label, built but not used
                new StringBuilder("handler_handle_").append(msg.what);
            }
            switch (msg.what) {
                // The client request is wrapped with a tracker from the factory, tracking starts,
                // and the request is dispatched by the step its fresh state reports.
                case MESSAGE_NEW_REQUEST:
                    // prepare internal data context wrapper object
                    CachedRequest2<Object> request = CachedRequest2.create((Request2<Object>) msg.obj,
                            dispatcher.requestStateFactory);

                    // start tracking
                    request.task.begin();
                    request.task.endDelivery();

                    // enqueue
                    dispatcher.dispatch(request);
                    break;
                case MESSAGE_FINISH:
                    request = (CachedRequest2) msg.obj;
                    RequestState state = request.state;

                    // Only a request that is not cancelled may take another step. Steps are tested
                    // in list order, and the first whose filter matches the state wins. For
                    // example, with steps [A, B] where only B matches, rootStep becomes B's key,
                    // so the next finish scans B's steps.
                    boolean complexRequest = false;

                    // if request has been cancelled, will not be trying to load again
                    if (!request.request.cancelled) {
                        CachePolicy policy = state.params;
                        PolicyStep mainPolicy = policy.rootStep;
                        complexRequest = false;

                        // pick the first step whose filter accepts the current state
                        PolicyStep nextStep = null;
                        if (!CollectionHelper.isEmpty(mainPolicy.steps)) {
                            for (RequestFilter nextPolicy : mainPolicy.steps) {
                                if (nextPolicy.filter.matches(state)) {
                                    nextStep = nextPolicy.key;
                                    break;
                                }
                            }
                        }
                        complexRequest = nextStep != null;
                        // This break leaves the switch, skipping the cleanup below; cleanup waits
                        // for a later finish in which no step matches.
                        if (complexRequest) {
                            policy.rootStep = nextStep; // update nextStep
                            dispatcher.dispatch(request); // redeliver
                            break;
                        }
                    }

                    // close streams
                    request.task.close();

                    // log completion
                    request.task.finish();

                    // ensure result is closed
                    if (!request.delivered) {
                        // Reached, for example, when no listener was registered or the listener
                        // threw; release frees the result that nobody took.
                        dispatcher.logger.debug(TAG, "Found 0 callback for request %s, closing result", request.request.getTag());
                        request.release();
                    }

                    // stop request notifications
                    Listener listener = dispatcher.getCallback(request.request);
                    if (listener instanceof Unsubscribable) {
                        ((Unsubscribable) listener).clearSubscription();
                    }

                    // drop registered callbacks
                    dispatcher.callbacks.remove(request.request);
                    dispatcher.stickyCallbacks.remove(request.request);
                    dispatcher.convertCallbacks.remove(request.request);

                    break;
                case MESSAGE_LOAD_CACHE:
                    request = (CachedRequest2) msg.obj;
                    // arg1 carries the flag set by sendLoadCacheMessage.
                    new CacheLoadTask(dispatcher.cacheReader,
                            dispatcher,
                            request,
                            msg.arg1)
                            .submit(dispatcher.cacheExecutor);
                    break;
                case MESSAGE_CONVERT:
                    // convert object
                    request = (CachedRequest2) msg.obj;
                    // Loaders that cache run on the priority executor; all others run on the
                    // background executor.
                    new ConvertTask(dispatcher,
                            dispatcher.transformer,
                            request)
                            .submit(request.loader.shouldCache() ? dispatcher.priorityExecutor : dispatcher.backgroundExecutor);
                    break;
                case MESSAGE_TRANSFORM:
                    request = (CachedRequest2) msg.obj;
                    ResultTransformer resulTransformer = dispatcher.convertCallbacks.get(request.request);
                    // Without a transformer, the cached result is marked stale and copied to
                    // rawResult, the field main-thread delivery reads, and finish then picks the
                    // next step.
                    if (resulTransformer == null) {
                        // no transformer: deliver the result as is
                        request.state.setStale(true);
                        request.rawResult = request.result;
                        dispatcher.postFinish(request);
                    } else {
                        TransformRequest transformTask =
                                new TransformRequest<>(dispatcher,
                                        request,
                                        resulTransformer,
                                        dispatcher.logger);
                        // Transforms are submitted directly as plain tasks on the transform
                        // executor.
                        dispatcher.transformExecutor.submit(transformTask);
                    }
                    break;
                case MESSAGE_NETWORK:
                    // launch load
                    request = (CachedRequest2) msg.obj;
                    new NetworkLoadTask(dispatcher,
                            dispatcher.networkClient,
                            dispatcher.cacheReader,
                            request)
                            .submit(dispatcher.networkExecutor);
                    break;
                case MESSAGE_STICKY:
                    request = (CachedRequest2) msg.obj;
                    StickyCallback callback = dispatcher.stickyCallbacks.get(request.request);
                    // With a sticky callback, the request goes to StickyCallbackTask. Otherwise an
                    // undelivered result is released here and the request is finished.
                    if (callback != null) {
                        dispatcher.logger.debug(TAG, "Found a stickycallback for request %s, delivering...", request.request.getTag());
                        dispatcher.stickyExecutor.submit(new StickyCallbackTask(dispatcher,
                                request,
                                callback));
                    } else {
                        if (!request.delivered) {
                            request.release();
                        }
                        // repost finish request to unregister request state
                        dispatcher.postFinish(request);
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    /**
     * Main (persistent) dispatcher thread
     */
    static final class DispatcherThread extends HandlerThread {
        /**
         * Runs at background priority under the name Dispatcher; its looper serves
         * DispatcherHandler.
         */
        public DispatcherThread() {
            super("Dispatcher", Process.THREAD_PRIORITY_BACKGROUND);
        }
    }

}
