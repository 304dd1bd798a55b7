/*
 * Writes and reads CredentialsSignIn in a Parcel as two strings through PaperParcel's string
 * adapter, email then password. createFromParcel reads them back in that order to rebuild the
 * object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import paperparcel.internal.StaticAdapters;

final class CredentialsParcelHelper {
    static final Parcelable.Creator<CredentialsSignIn> CREATOR = new Parcelable.Creator<CredentialsSignIn>() {
        @Override
        public final CredentialsSignIn[] newArray(int i) {
            return new CredentialsSignIn[i];
        }

        @Override
        public final CredentialsSignIn createFromParcel(Parcel parcel) {
            // The read is positional, and both values are plain strings, so swapping these two
            // lines would silently swap email and password.
            String email = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
            String password = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
            return new CredentialsSignIn(email, password);
        }
    };

    static void writeToParcel(CredentialsSignIn value, Parcel parcel, int i) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.email, parcel, i);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.password, parcel, i);
    }
}
