/*
 * Holds a value that starts empty, is filled once by an initializer run on an io scheduler thread,
 * and can then be replaced. Values live in a behavior subject as optionals, so null is a valid
 * value distinct from having no value yet. Each change of value, including the initial one, is
 * reported to the change listener. Reads made before the first value block until it arrives, and
 * setValue reads first, so a write cannot be overwritten by a later initial value.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Value computed by the initializer on a background thread, and replaceable afterwards.
 *
 * - initialize: must be called once, before reading or writing
 * - get: may block until the initializer has produced a value
 * - set: waits for the initial value, then replaces it
 */
@SuppressWarnings("rawtypes")
public final class MutableLazyOnBackground<T> {

    final BehaviorSubject<OptionalValue<T>> valueSubject;
    private final Observable<OptionalValue<T>> initialValue;

    final Supplier2<T> initializer;

    final Function1<T, Unit> changeListener;
    private final CompositeDisposable disposables;

    @SuppressWarnings("unchecked")
    public MutableLazyOnBackground(Supplier2<? extends T> initializer, Function1<? super T, Unit> changeListener) {
        this.initializer = (Supplier2<T>) initializer;
        this.changeListener = (Function1<T, Unit>) changeListener;
        CompositeDisposable disposables = new CompositeDisposable();
        this.disposables = disposables;
        this.valueSubject = BehaviorSubject.create();

        BehaviorSubject valueSubject = this.valueSubject;
        //noinspection unchecked
        Observable<OptionalValue<T>> initialValue = valueSubject.hide().shareLatest();
        this.initialValue = initialValue;
        this.initialized = new AtomicBoolean(false);
    }

    private final AtomicBoolean initialized;

    public final void setValue(T newValue) throws Throwable {
        getValue();
        this.valueSubject.onNext(OptionalValue.ofNullable(newValue));
    }

    @SuppressWarnings("unchecked")
    public final void initialize() {
        try {
            // getAndSet makes the check and the flag update one atomic step, so of two racing
            // calls only one proceeds.
            if (this.initialized.getAndSet(true)) {
                throw new IllegalStateException("initialize already called");
            } else {
                // Consecutive optionals that are equal by equals reach the listener only once.
                Disposable currentValueObservableDisposable = this.initialValue.distinctUntilChanged().subscribe((Consumer) (new Consumer() {
                    @Override
                    public final void accept(Object value) {
                        OptionalValue newValue = (OptionalValue) value;
                        MutableLazyOnBackground.this.changeListener.invoke((T) newValue.orNull());
                    }
                }));
                this.disposables.add(currentValueObservableDisposable);
                // The initializer runs on Schedulers.io and publishes its result, possibly null,
                // through the subject; both subscriptions are kept in the composite disposable.
                Disposable initializationDisposable = Single.fromCallable((Callable) (new Callable() {
                    @Override
                    public final Unit call() {
                        MutableLazyOnBackground.this.valueSubject.onNext(OptionalValue.ofNullable(MutableLazyOnBackground.this.initializer.get()));
                        return Unit.INSTANCE;
                    }
                })).subscribeOn(Schedulers.io()).subscribe();
                this.disposables.add(initializationDisposable);
            }
        }
        catch (Throwable t) {
            throw t;
        }
    }

    // will block if can't give a value yet
    @SuppressWarnings("unchecked")
    public final T getValue() throws Throwable {
        // Without this check, a read before initialize would wait on a subject that nothing will
        // fill.
        if (!initialized.get()) {
            throw new IllegalStateException("initialize must be called first");
        } else {
            T value;
            BehaviorSubject currentValueSubject = this.valueSubject;
            @SuppressWarnings("ConstantConditions")
            OptionalValue currentValueOrEmpty = (OptionalValue) currentValueSubject.getValue();
            if (currentValueOrEmpty != null) {
                value = (T) currentValueOrEmpty.orNull();
            } else {
                Logger2.logDebug("MutableLazyOnBackground", "waiting for initialization to be done...");
                // Blocks the calling thread until the initializer publishes, so calling this on
                // the main thread stalls it for as long as the initializer runs.
                OptionalValue firstValue = this.initialValue.blockingFirst();
                Logger2.logDebug("MutableLazyOnBackground", "initialization done!");
                value = (T) firstValue.orNull();
            }
            return value;
        }
    }
}
