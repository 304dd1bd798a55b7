/*
 * SynchroListener that ignores every update and only checks that the data argument is non-null.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class EmptySynchroListener implements SynchroListener {
    @Override
    public final void onSynchroData(@NonNull SynchroData synchroData) {
        Intrinsics.checkParameterIsNotNull(synchroData, "data");
    }
}
