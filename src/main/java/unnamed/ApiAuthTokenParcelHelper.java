/*
 * Supplies the Parcelable creator for ApiAuthToken; reading consumes nothing from the parcel, and
 * init has an empty body.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ApiAuthTokenParcelHelper {
    static final Parcelable.Creator<ApiAuthToken> CREATOR = new Parcelable.Creator<ApiAuthToken>() {
        @Override
        public final ApiAuthToken[] newArray(int i) {
            return new ApiAuthToken[i];
        }

        @Override
        public final ApiAuthToken createFromParcel(Parcel parcel) {
            // Returns an instance from the no-argument constructor without reading the parcel.
            return new ApiAuthToken();
        }
    };

    static void init() {
    }
}
