package unnamed;

import androidx.annotation.NonNull;

/**
 * No-op listener: it checks the argument, then drops the data.
 */
public final class EmptySynchroListener implements SynchroListener {
    @Override
    public final void onSynchroData(@NonNull SynchroData synchroData) {
        dyd.b(synchroData, "data");
    }
}
