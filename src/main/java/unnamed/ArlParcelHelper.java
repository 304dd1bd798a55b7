package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ArlParcelHelper {
    static final Parcelable.Creator<Arl> CREATOR = new Parcelable.Creator<Arl>() {
        @Override
        public final Arl[] newArray(int i) {
            return new Arl[i];
        }

        @Override
        public final Arl createFromParcel(Parcel parcel) {
            // Reading must follow the order writeToParcel uses, first and then second. Swapping
            // them exchanges the two values silently.
            String first = Parcels.STRING.readFromParcel(parcel);
            String second = Parcels.STRING.readFromParcel(parcel);
            return new Arl(first, second);
        }
    };

    static void writeToParcel(Arl value, Parcel parcel, int i) {
        Parcels.STRING.writeToParcel(value.first, parcel, i);
        Parcels.STRING.writeToParcel(value.second, parcel, i);
    }
}
