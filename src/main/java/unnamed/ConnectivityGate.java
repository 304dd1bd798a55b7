/*
 * Feeds a Boolean connectivity callback from one of two sources chosen at construction: the
 * NetworkMeasurer's measure stream, mapped to online or offline, or the ConnectivityMonitor's
 * connected stream. subscribe hands back that source's Disposable, which the caller disposes to
 * stop callbacks.
 */
package unnamed;

import android.os.RemoteException;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Reports connectivity either from the online status or from the connectivity handler.
 */
public final class ConnectivityGate
{
    private final ConnectivityMonitor connectivityHandler;
    private final NetworkMeasurer connectionSource;
    private boolean useOnlineStatus;

    public final Disposable subscribe(Consumer<Boolean> callback) {
        // The flag is only set in the constructor, so every subscription on one instance uses the
        // same source.
        return this.useOnlineStatus
                ? this.connectionSource.observeMeasures(new OnlineStatusConsumer(callback, (byte) 0))
                : this.connectivityHandler.observeConnected(callback);
    }


    public ConnectivityGate(ConnectivityMonitor connectivityHandler, NetworkMeasurer connectionSource, boolean useOnlineStatus) {
        this.connectivityHandler = connectivityHandler;
        this.connectionSource = connectionSource;
        this.useOnlineStatus = useOnlineStatus;
    }

    final class OnlineStatusConsumer implements Consumer
    {

        @Override
        public final void accept(Object value) throws Exception {
            MeasureResult status = (MeasureResult) value;
            // Only a state exactly equal to "OFFLINE" reports false; XOR with true negates the
            // equals result, so "ONLINE" or any other state gives true.
            this.callback.accept(status.state.equals("OFFLINE") ^ true);
        }

        private final Consumer<Boolean> callback;

        /**
         * The byte argument is ignored.
         */
        OnlineStatusConsumer(Consumer ntaReportReceiver, byte unused) {
            this.callback = ntaReportReceiver;
        }
    }
}
