/*
 * Listens for cellular signal-strength changes on API 23 and later and republishes the level as a
 * replaying, de-duplicated observable. On older platforms nothing is registered and both the
 * subject and levelObservable stay null, which callers must check. NetworkMeasurer subscribes to
 * levelObservable.
 */
package unnamed;

import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.BehaviorSubject;

public final class SignalStrengthListener extends PhoneStateListener {
    /**
     * Computed once per process; SignalStrength.getLevel, used below, needs API 23.
     */
    protected static boolean supported = Build.VERSION.SDK_INT >= 23;
    private BehaviorSubject<Integer> levelSubject;
    Observable<Integer> levelObservable;

    public SignalStrengthListener(TelephonyManager telephonyManager) {
        if (supported) {
            this.levelSubject = BehaviorSubject.create();
            // distinctUntilChanged drops repeated levels; replay(1).autoConnect(1, ...) connects
            // on the first subscriber and replays the latest level to later ones.
            this.levelObservable = this.levelSubject.distinctUntilChanged(Functions.identity()).replay(1).autoConnect(1, Functions.emptyConsumer() );
            // Registers this listener for signal-strength callbacks; levels start arriving only
            // after this call.
            telephonyManager.listen( this, LISTEN_SIGNAL_STRENGTHS );
        }
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        // The null check covers unsupported platforms, where no subject was created.
        if (this.levelSubject != null) {
            // A SecurityException from getLevel is swallowed, so that reading is simply not
            // emitted.
            try {
                this.levelSubject.onNext(signalStrength.getLevel());
            } catch (SecurityException e) {
                e.getMessage();
            }
        }
    }
}
