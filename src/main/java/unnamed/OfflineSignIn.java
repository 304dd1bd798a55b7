/*
 * Sign-in method with no credentials and the type tag "offline"; parceling writes the parent's
 * part and then calls OfflineParcelHelper.init.
 */
package unnamed;

import android.os.Parcel;
import kotlin.jvm.internal.Intrinsics;

public final class OfflineSignIn extends SignInMethod {
    public OfflineSignIn() {
        super((byte) 0);
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "dest");
        super.writeToParcel(parcel, i);
        OfflineParcelHelper.init();
    }

    @Override
    public final String getType() {
        return "offline";
    }

    public final boolean equals(Object obj) {
        // Any two OfflineSignIn instances are equal, because the class carries no fields of its
        // own.
        return obj instanceof OfflineSignIn;
    }
}
