/*
 * Parcel codec for License: three timestamps as longs, then the options through a
 * ParcelableAdapter, then the offer type as an int. The creator reads them back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;

final class LicenseParcel {
    static final TypeAdapter<LicenseOptions> licenseOptionsAdapter =
            new ParcelableAdapter<>(null);

    static final Parcelable.Creator<License> licenseCreator =
            new Parcelable.Creator<License>() {
        // Argument order matches the write order: server, expiration and delta timestamps, then
        // options, then offer type. The three longs cannot be told apart in the parcel, so
        // swapping any of them would corrupt the values silently.
        public License createFromParcel(Parcel source) {
            return new License(
                    source.readLong(),
                    source.readLong(),
                    source.readLong(),
                    LicenseParcel.licenseOptionsAdapter.readFromParcel(source),
                    source.readInt()
            );
        }

        public License[] newArray(int size) {
            return new License[size];
        }
    };

    static void writeLicense(License created, Parcel dest, int flags) {
        dest.writeLong(created.serverTimestampMs);
        dest.writeLong(created.expirationTimestampMs);
        dest.writeLong(created.deltaWithServerTimestampMs);
        licenseOptionsAdapter.writeToParcel(created.options, dest, flags);
        dest.writeInt(created.offerType);
    }
}
