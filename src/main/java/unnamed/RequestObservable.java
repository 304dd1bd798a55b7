package unnamed;

import android.os.Message;
import android.text.TextUtils;

import com.garlemex.core.sponge.exceptions.SpongeExceptions;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * Entry point for observing sponge requests as streams
 */
public final class RequestObservable {

    /**
     * Executes the request
     *
     * @param request the request to observe the request completion from
     * @param <T> The type of the response body
     *
     * @return the observable
     */
    final <T> Observable<T> observe(final Request2<T> request) {
        // The source hands the request to the manager and the thread switch moves work off the
        // caller. The map turns each Result2 back into either its value or its thrown exceptions,
        // so failures reach the subscriber as stream errors rather than as values.
        return Observable.create(new RequestSubscribe<>(this.manager, this.logger, request))
                .compose(new ThreadSwitchMapper(this))
                .map(new Function<Result2<T>, T>() {
                    @Override
                    public T apply(final Result2<T> result) throws SpongeExceptions {
                        if (result.hasValue()) {
                            if (result.hasValue()) {
                                return result.value;
                            } else
                                throw new IllegalStateException(
                                        "Request failed, cannot return body");
                        } else {
                            if (!result.hasValue())
                                throw result.exceptions;
                            else
                                throw new IllegalStateException(
                                        "Request successful, cannot return errors");
                        }
                    }
                });
    }

    /**
     * The logger
     */
    private final Logger logger;

    /**
     * The executor
     */
    final RequestManager2 manager;

    /**
     * Creates an observable for a particular request, linked to a manager
     *
     * @param manager the request manager (i.e.: the executor)
     */
    private RequestObservable(final RequestManager2 manager) {
        this.manager = manager;
        // The logger is read once here, so a later change to manager.logger is not seen by this
        // observable.
        this.logger = this.manager.logger;
    }

    /**
     * Creates a request observable bound to a request manager.
     *
     * @param requestManager the request manager
     *
     * @return the request observable
     */
    public static RequestObservable create(final RequestManager2 requestManager) {
        return new RequestObservable(requestManager);
    }

    /**
     * Stream source that hands the request over to the request manager
     *
     * @param <T> the body type
     */
    static final class RequestSubscribe<T> implements ObservableOnSubscribe<Result2<T>> {

        /**
         * Whether or not this observable has already been subscribed
         */
        private final AtomicBoolean subscribed = new AtomicBoolean(false);

        /**
         * The request to observe
         */
        private final Request2<T> request;

        /**
         * The logger
         */
        private final Logger logger;

        /**
         * The executor
         */
        private final RequestManager2 manager;

        /**
         * Creates an observable holding up a request that will be able to observe it
         *
         * @param manager the request manager
         * @param logger the logger
         * @param request the request
         */
        RequestSubscribe(final RequestManager2 manager, final Logger logger,
                         final Request2<T> request) {
            this.manager = manager;
            this.request = request;
            this.logger = logger;
        }

        @Override
        public final void subscribe(final ObservableEmitter<Result2<T>> emitter) {
            // Subscription runs on the manager's subscribe scheduler, so reaching this on the main
            // thread means that thread switch was bypassed.
            MainThreadCheck.checkMainThread("Cannot subscribe on the main thread");

            // getAndSet makes the check and the claim one atomic step, so even two concurrent
            // subscribers cannot both send the request; the second only gets an error.
            if (this.subscribed.getAndSet(true)) {
                //Request has already been subscribed
                final String errorMessage =
                        "A Sponge Observable can only be subscribed once. Already subscribed on " +
                                "request " + this.request.getTag();
                emitter.onError(new RuntimeException(errorMessage));
                return;
            }

            this.logger.debug("RxSponge", "subscribing to request %s", this.request.getTag());

            //Registers a cancellation handle on the emitter
            emitter.setDisposable(new CancellationHandle(request));

            //Executes the request
            final RequestSession requestSession = new RequestSession(this.manager);
            requestSession.started = true;
            //The callback that will populate the emitter, and close this session by the way
            final SubscriberCallback<T> callback = new SubscriberCallback<>(emitter, requestSession);
            if (!requestSession.started) {
                requestSession.logger.warn(RequestSession.TAG, "Manager not started or stop - aborting");
            }
            final TransformHolder holder = new TransformHolder<>(this.request, callback);
            // The request, sticky callback and transformer are each checked only when present, so
            // a null part skips its check.
            if (holder.spongeSource != null) {
                final Class requestClass = holder.spongeSource.getClass();
                Preconditions.checkNotInnerClass(requestClass, String.format(
                        "To prevent leaks, the request %s should not be an inner class of Context",
                        requestClass));
            }
            if (holder.pendingTransform != null) {
                final Class callbackClass = holder.pendingTransform.getClass();
                Preconditions.checkNotInnerClass(callbackClass, String.format(
                        "To prevent leaks, the stickyCallback %s should not be an inner class of Context",
                        callbackClass));
            }
            if (holder.converter != null) {
                final Class transformerClass = holder.converter.getClass();
                Preconditions.checkNotInnerClass(transformerClass, String.format(
                        "To prevent leaks, the transformer %s should not be an inner class of Context",
                        transformerClass));
            }

            final RequestDispatcher dispatcher = requestSession.manager.requestQueue;
            final Request2 holderRequest = holder.spongeSource;
            // This cancellation runs before the new request is added to taggedRequests below, so
            // the new request cannot be among the requests cancelled by its own tag.
            if (holderRequest.tagged) {
                final String tag = holderRequest.getTag();
                if (!TextUtils.isEmpty(tag)) {
                    dispatcher.cancelRequestsByTag(tag);
                }
            }

            //Registers the request under its tag
            final String requestTag = holderRequest.getTag();
            // An empty or null tag registers nothing, so such requests can never be found or
            // cancelled by tag.
            if (!TextUtils.isEmpty(requestTag)) {
                synchronized (dispatcher.requestsByTag) {
                    Set<Request2> taggedSet = dispatcher.requestsByTag.get(requestTag);
                    if (taggedSet == null) {
                        // The set is backed by a WeakHashMap, so a request that is otherwise
                        // unreachable drops out without being removed explicitly.
                        taggedSet = Collections.newSetFromMap(new WeakHashMap<>());
                        dispatcher.requestsByTag.put(requestTag, taggedSet);
                    }
                    taggedSet.add(holderRequest);
                }
            }

            final Listener listener;
            if (holder.listenerRef == null) {
                listener = null;
            } else {
                listener = (Listener) holder.listenerRef.get();
            }
            final StickyCallback stickyCallback = holder.pendingTransform;
            // Only requests with a listener or sticky callback are linked to the session, because
            // clearSubscription uses that link to release their listeners.
            if (listener != null || stickyCallback != null) {
                //Links the request to this session, so it can be released once complete
                synchronized (dispatcher.tagRequests) {
                    Set<Request2> sessionSet = dispatcher.tagRequests.get(requestSession);
                    if (sessionSet == null) {
                        sessionSet = Collections.newSetFromMap(new WeakHashMap<>());
                        dispatcher.tagRequests.put(requestSession, sessionSet);
                    }
                    sessionSet.add(holderRequest);
                }
                if (listener != null) {
                    dispatcher.callbacks.put(holderRequest, listener);
                }
                if (stickyCallback != null) {
                    dispatcher.stickyCallbacks.put(holderRequest, stickyCallback);
                }
            }
            final ResultTransformer transformer = holder.converter;
            if (transformer != null) {
                dispatcher.convertCallbacks.put(holderRequest, transformer);
            }

            //Hands the request over to the dispatcher's handler
            final Request2 addedRequest = holder.spongeSource;
            dispatcher.logger.debug(RequestDispatcher.TAG, "Adding new request %s with tag %s",
                    addedRequest.getPath(), addedRequest.getTag());
            // The request is processed on the dispatcher's handler thread, so subscribe returns
            // before the request has run.
            final Message message = dispatcher.handler.obtainMessage(6, addedRequest);
            dispatcher.handler.sendMessage(message);
        }
    }

    /**
     * Disposable that cancels the request
     */
    static final class CancellationHandle implements Disposable {

        /**
         * The request to cancel
         */
        private final Request2 request;

        /**
         * Creates a cancellation handle
         *
         * @param request the request to cancel
         */
        CancellationHandle(final Request2 request) {
            this.request = request;
        }

        /**
         * Only a flag is set here; a running task notices it at its next cancellation check in
         * RequestTask.run.
         */
        @Override
        public final void dispose() {
            this.request.cancelled = true;
        }

        @Override
        public final boolean isDisposed() {
            // Disposal state is read from the request itself, so setting the cancel flag from
            // anywhere else also counts as disposed.
            return request.cancelled;
        }
    }

    /**
     * Callback that will get registered on the request, which will return its value to the observer
     *
     * @param <T> the body type
     */
    static final class SubscriberCallback<T> implements Listener<T>, Unsubscribable {

        /**
         * The observer receiving the results
         */
        private final Emitter<? super Result2<T>> observer;

        /**
         * The request session to close once complete
         */
        private final RequestSession session;

        /**
         * Creates a callback that'll resolve the given observer
         *
         * @param observer the observer receiving the results
         * @param session the request session to close once complete
         */
        public SubscriberCallback(final Emitter<? super Result2<T>> observer, final RequestSession session) {
            this.observer = observer;
            this.session = session;
        }

        /**
         * Success and error both travel through onNext as a Result2; observe's map turns the error
         * case into a thrown exception, and completion comes only from clearSubscription.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public final void onSuccess(final T response) {
            this.observer.onNext(new Result2<T>(response, null));
        }

        @Override
        public final void onError(final SpongeExceptions error) {
            this.observer.onNext(new Result2<T>(null, error));
        }

        @Override
        public final void onEvent(int callbackEventType) {
        }

        /**
         * The observer is completed first, then the session is marked stopped and the listeners of
         * its linked requests are dropped.
         */
        @Override
        public final void clearSubscription() {
            this.observer.onComplete();
            final RequestSession session = this.session;
            session.started = false;
            //Releases the listeners of every request linked to this session
            final RequestDispatcher dispatcher = session.manager.requestQueue;
            synchronized (dispatcher.tagRequests) {
                final Set<Request2> requests = dispatcher.tagRequests.get(session);
                if (requests != null) {
                    final Iterator<Request2> iterator = requests.iterator();
                    // Entries are removed through the iterator, so the set can be emptied without
                    // a ConcurrentModificationException; the session entry is dropped afterwards.
                    while (iterator.hasNext()) {
                        final Request2 request = iterator.next();
                        if (request != null) {
                            dispatcher.callbacks.remove(request);
                        }
                        iterator.remove();
                    }
                }
                dispatcher.tagRequests.remove(session);
            }
        }
    }

    interface Unsubscribable {

        void clearSubscription();
    }

}
