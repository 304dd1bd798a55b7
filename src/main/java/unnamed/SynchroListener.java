/*
 * Callback interface for synchro updates. SynchroData is a value holder around one ApiSession, and
 * its equality, hash and text all follow that session.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public interface SynchroListener {
    void onSynchroData(@NonNull SynchroData data);

    final class SynchroData {
        @NonNull
        private final ApiSession session;

        public SynchroData(@NonNull ApiSession session) {
            Intrinsics.checkParameterIsNotNull(session, "session");
            this.session = session;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // The same reference is equal. Otherwise only another SynchroData whose session is
            // equal under Intrinsics.areEqual counts as equal.
            if (this != obj) {
                if (obj instanceof SynchroData) {
                    SynchroData synchroData = (SynchroData) obj;
                    if (Intrinsics.areEqual(this.session, synchroData.session)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            ApiSession apiSession = this.session;
            if (apiSession != null) {
                return apiSession.hashCode();
            }
            return 0;
        }

        @Override
        @NonNull
        public String toString() {
            // The text reads SynchroServiceData(session=...) and uses the session's own toString.
            return "SynchroServiceData(session=" + this.session + ")";
        }
    }
}
