/*
 * Holds the Parcelable creator of OfflineSignIn, which builds a new instance without reading from
 * the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class OfflineParcelHelper {
    static final Parcelable.Creator<OfflineSignIn> CREATOR = new Parcelable.Creator<OfflineSignIn>() {
        @Override
        public final OfflineSignIn[] newArray(int i) {
            return new OfflineSignIn[i];
        }

        @Override
        public final OfflineSignIn createFromParcel(Parcel parcel) {
            // OfflineSignIn carries no fields: nothing follows its type tag.
            return new OfflineSignIn();
        }
    };

    /**
     * The body is empty: calling it only makes the JVM load this class, which sets up CREATOR.
     */
    static void init() {
    }
}
