/*
 * Parcels UserSession as two strings followed by the licence, which the licence's own CREATOR
 * reads back through a ParcelableAdapter.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

/**
 * Parcel layout of UserSession (the class PaperParcel generates for it): userId, arl, then the
 * licence in its own parcel layout.
 */
final class PaperParcelUserSession {
    /**
     * Wrapping License.CREATOR lets the licence write and read its own fields in the middle of
     * this parcel, so a change to the License layout changes this one too.
     */
    static final TypeAdapter<License> LICENSE_PARCELABLE_ADAPTER = new ParcelableAdapter<License>(License.CREATOR);

    static final Parcelable.Creator<UserSession> CREATOR = new Parcelable.Creator<UserSession>() {
        @Override
        public UserSession createFromParcel(Parcel in) {
            String userId = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
            String arl = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
            // The licence is read last and without a presence flag, matching the way writeToParcel
            // writes it.
            License license = LICENSE_PARCELABLE_ADAPTER.readFromParcel(in);
            return new UserSession(userId, arl, license);
        }

        @Override
        public UserSession[] newArray(int size) {
            return new UserSession[size];
        }
    };

    private PaperParcelUserSession() {
    }

    /**
     * The write order here is the read order in CREATOR: userId, arl, then license.
     */
    static void writeToParcel(UserSession data, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.userId, dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.arl, dest, flags);
        LICENSE_PARCELABLE_ADAPTER.writeToParcel(data.license, dest, flags);
    }
}
