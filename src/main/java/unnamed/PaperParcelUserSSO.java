/*
 * Parcels the four UserSso strings in one fixed sequence through the shared string adapter;
 * CREATOR undoes writeToParcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

/**
 * Parcel layout of UserSso (the class PaperParcel generates for it): userId, username, email and
 * arl, in that order.
 */
final class PaperParcelUserSSO {

    static final Parcelable.Creator<UserSso> CREATOR = new Parcelable.Creator<UserSso>() {
        @Override
        public UserSso createFromParcel(Parcel in) {
            String userId = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
            String username = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
            String email = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
            String arl = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
            // The constructor arguments follow the read order; since all four are Strings, a swap
            // would still compile and mix the fields up.
            return new UserSso(userId, username, email, arl);
        }

        @Override
        public UserSso[] newArray(int size) {
            return new UserSso[size];
        }
    };

    private PaperParcelUserSSO() {
    }

    /**
     * No version marker comes before the fields, so only this same layout can read the parcel.
     */
    static void writeToParcel(UserSso data, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.userId, dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.username, dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.email, dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.arl, dest, flags);
    }
}
