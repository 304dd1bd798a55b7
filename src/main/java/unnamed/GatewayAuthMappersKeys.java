/*
 * Parcelable holder of two key lists, API auth keys and user auth keys, which AuthGateway passes
 * into GatewayAuthResultFilter. Both reading and writing parcels are delegated to
 * GatewayResultParcelables, so a new field must be handled there as well.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GatewayAuthMappersKeys implements Parcelable {
    public static final Companion Companion = new Companion((byte) 0);
    public static final Creator<GatewayAuthMappersKeys> CREATOR = GatewayResultParcelables.CREATOR;
    final List<ConfigKey> apiAuthKeys;
    final List<UserDataKey> userAuthKeys;

    public GatewayAuthMappersKeys(List<? extends ConfigKey> apiAuthKeys, List<? extends UserDataKey> userAuthKeys) {
        Intrinsics.checkParameterIsNotNull(apiAuthKeys, "apiAuthKeys");
        Intrinsics.checkParameterIsNotNull(userAuthKeys, "userAuthKeys");
        // The lists are only cast, not copied, so later changes by the caller show through.
        this.apiAuthKeys = (List) apiAuthKeys;
        this.userAuthKeys = (List) userAuthKeys;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        GatewayResultParcelables.writeToParcel(this, dest, flags);
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
