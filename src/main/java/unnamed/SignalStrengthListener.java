package unnamed;

import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

/**
 * On API 23 and later, publishes the level from SignalStrength.getLevel, which ranges from 0 to 4.
 * Below API 23 nothing is registered and levelObservable stays null.
 */
public final class SignalStrengthListener extends PhoneStateListener {
    protected static boolean supported = Build.VERSION.SDK_INT >= 23;
    private dvu<Integer> levelSubject;
    dow<Integer> levelObservable;

    public SignalStrengthListener(TelephonyManager telephonyManager) {
        if (supported) {
            this.levelSubject = dvu.a();
            this.levelObservable = this.levelSubject.a(dqf.a()).f().e( dqf.b() );
            telephonyManager.listen( this, LISTEN_SIGNAL_STRENGTHS );
        }
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        // Null when the constructor skipped setup on older releases.
        if (this.levelSubject != null) {
            try {
                this.levelSubject.b_(signalStrength.getLevel());
            } catch (SecurityException e) {
                e.getMessage();
            }
        }
    }
}
