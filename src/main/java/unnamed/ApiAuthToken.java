/*
 * A SignInMethod variant with no fields of its own and the type tag "api_auth". Any two instances
 * are equal, and parceling defers to the superclass before calling
 * ApiAuthTokenParcelHelper.init().
 */
package unnamed;

import android.os.Parcel;
import kotlin.jvm.internal.Intrinsics;

public final class ApiAuthToken extends SignInMethod {
    public ApiAuthToken() {
        super((byte) 0);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "dest");
        super.writeToParcel(parcel, i);
        ApiAuthTokenParcelHelper.init();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ApiAuthToken;
    }

    @Override
    public final String getType() {
        return "api_auth";
    }
}
