package unnamed;

import unnamed.ConnectivityMonitor.ConnectionType;

/**
 * Combines the monitor's connection type and signal level into one NetworkSnapshot. Whenever
 * either changes, it republishes the strategy's MeasureResult.
 */
public class NetworkMeasurer {
    private final String TAG = NetworkMeasurer.class.getName();
    private final ConnectivityMonitor monitor;
    private final MeasureCache measureCache = new MeasureCache();
    final NetworkSnapshot snapshot = new NetworkSnapshot();
    private MeasureStrategy strategy;
    final dvx<MeasureResult> measureSubject;
    private final dpw<ConnectionType> typeObserver = new dpw<ConnectionType>() {
        @Override
        public final void accept(ConnectionType connectionType) {
            // The snapshot is changed in place, so each emitted result reflects the latest type
            // and signal together.
            NetworkMeasurer.this.snapshot.connectionType = connectionType;
            NetworkMeasurer.this.measureSubject.b_(NetworkMeasurer.this.currentMeasure());
        }
    };

    private final dpw<Integer> signalObserver = new dpw<Integer>() {
        @Override
        public final void accept(Integer level) {
            NetworkMeasurer.this.snapshot.signalLevel = level;
            NetworkMeasurer.this.measureSubject.b_(NetworkMeasurer.this.currentMeasure());
        }
    };

    private final dpn typeSubscription;
    private final dpn signalSubscription;
    private MeasureHolder lastMeasure = null;

    public final dpn observeMeasures(dpw<MeasureResult> consumer) {
        return this.measureSubject.a(dqf.a()).a(dpj.a()).c(consumer);
    }

    public final MeasureResult currentMeasure() {
        return this.strategy.measure(this.snapshot);
    }

    public NetworkMeasurer(ConnectivityMonitor monitor) {
        this.monitor = monitor;
        MeasureStrategy strategy;
        // With this fixed name, BasicMeasureStrategy is selected. An unrecognized name also falls
        // back to it.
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
        this.measureSubject = dvu.<MeasureResult>a().i();
        this.typeSubscription = this.monitor.typeObservable.a(dpj.a()).c(this.typeObserver);
        dow<Integer> levelObservable = this.monitor.signalListener.levelObservable;
        // levelObservable is null below API 23. In that case there is no signal subscription, and
        // signalLevel stays 0.
        this.signalSubscription = levelObservable != null ? levelObservable.a(dpj.a()).c(this.signalObserver) : null;
    }
}
