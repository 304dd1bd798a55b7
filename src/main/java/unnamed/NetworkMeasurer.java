/*
 * Combines the connection type from ConnectivityMonitor and the signal level from its
 * SignalStrengthListener into one shared NetworkSnapshot. Both inputs are observed on the Android
 * main thread, so the snapshot is written from that thread; after each write the chosen
 * MeasureStrategy runs on the whole snapshot and its result is pushed into measureSubject.
 * observeMeasures hands those results to callers without consecutive repeats, again on the main
 * thread. The strategy is picked once in the constructor and is in place before any subscription
 * can call it.
 */
package unnamed;

import unnamed.ConnectivityMonitor.ConnectionType;
import com.garlemex.core.commons.network.model.NetworkMeasure;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public class NetworkMeasurer {
    private final String TAG = NetworkMeasurer.class.getName();
    private final ConnectivityMonitor monitor;
    private final NetworkMeasure measureCache = new NetworkMeasure();
    /**
     * Mutated field by field by the two consumers below and passed as a whole to the strategy.
     */
    final NetworkSnapshot snapshot = new NetworkSnapshot();
    private MeasureStrategy strategy;
    /**
     * A BehaviorSubject wrapped by toSerialized, so concurrent onNext calls are delivered one at a
     * time and late subscribers get the latest result.
     */
    final Subject<MeasureResult> measureSubject;
    private final Consumer<ConnectionType> typeObserver = new Consumer<ConnectionType>() {
        @Override
        public final void accept(ConnectionType connectionType) {
            NetworkMeasurer.this.snapshot.connectionType = connectionType;
            NetworkMeasurer.this.measureSubject.onNext(NetworkMeasurer.this.currentMeasure());
        }
    };

    private final Consumer<Integer> signalObserver = new Consumer<Integer>() {
        @Override
        public final void accept(Integer level) {
            NetworkMeasurer.this.snapshot.signalLevel = level;
            NetworkMeasurer.this.measureSubject.onNext(NetworkMeasurer.this.currentMeasure());
        }
    };

    private final Disposable typeSubscription;
    private final Disposable signalSubscription;
    private NetworkMeasure.Measure lastMeasure = null;

    /**
     * distinctUntilChanged with the identity key compares results by equals, so an unchanged
     * measure after a new input is not delivered again.
     */
    public final Disposable observeMeasures(Consumer<MeasureResult> consumer) {
        return this.measureSubject.distinctUntilChanged(Functions.identity()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }

    /**
     * Computes a fresh result from the current snapshot on each call; nothing is cached.
     */
    public final MeasureResult currentMeasure() {
        return this.strategy.measure(this.snapshot);
    }

    public NetworkMeasurer(ConnectivityMonitor monitor) {
        this.monitor = monitor;
        MeasureStrategy strategy;
        // The key is a constant, so the switch picks BasicMeasureStrategy; setting it to one of
        // the other case labels selects the signal-based or error-wrapping strategy.
        String measureType = "network_type";
        switch (measureType) {
            case "signal_strength":
                strategy = new SignalStrengthMeasureStrategy();
                break;
            case "error_measure":
                strategy = new ErrorMeasureStrategy(new BasicMeasureStrategy());
                break;
            case "network_type":
            default:
                strategy = new BasicMeasureStrategy();
        }
        this.strategy = strategy;
        // The strategy and the subject must both exist before subscribing, because the consumers
        // call currentMeasure and onNext as soon as a value arrives.
        this.measureSubject = BehaviorSubject.<MeasureResult>create().toSerialized();
        this.typeSubscription = this.monitor.typeObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(this.typeObserver);
        Observable<Integer> levelObservable = this.monitor.signalListener.levelObservable;
        // levelObservable stays null where SignalStrengthListener is unsupported, so
        // signalSubscription is null there and the level stays 0.
        this.signalSubscription = levelObservable != null ? levelObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(this.signalObserver) : null;
    }
}
