/*
 * Parcels Arl as two strings through PaperParcel's string adapter, userId first and then arl, and
 * rebuilds an Arl from them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import paperparcel.internal.StaticAdapters;

final class ArlParcelHelper {
    static final Parcelable.Creator<Arl> CREATOR = new Parcelable.Creator<Arl>() {
        @Override
        public final Arl[] newArray(int i) {
            return new Arl[i];
        }

        @Override
        public final Arl createFromParcel(Parcel parcel) {
            // Reads are positional and follow the order writeToParcel uses, so each string goes to
            // the constructor in the order it was written.
            String first = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
            String second = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
            return new Arl(first, second);
        }
    };

    static void writeToParcel(Arl value, Parcel parcel, int i) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.userId, parcel, i);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.arl, parcel, i);
    }
}
