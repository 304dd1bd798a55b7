/*
 * Immutable license record made of three millisecond timestamps, a LicenseOptions and an int offer
 * type. It crosses process boundaries through LicenseParcel. The annotations bind
 * LicenseSerializer and LicenseDeserializer to the class, so Jackson uses them to write and read
 * it as JSON. equals and hashCode compare every field, and hashCode folds the longs into ints.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import kotlin.jvm.internal.Intrinsics;

@JsonSerialize(using = LicenseSerializer.class)
@JsonDeserialize(using = LicenseDeserializer.class)
public final class License implements Parcelable {
    public static final Companion Companion = new Companion();

    /**
     * Package-private so LicenseParcel and LicenseSerializer can reach it, while the other two
     * timestamps are public.
     */
    final long serverTimestampMs;
    public final long expirationTimestampMs;
    public final long deltaWithServerTimestampMs;

    /**
     * The serializer dereferences this without a null check, so a License written to JSON needs
     * non-null options; both paths in the deserializer supply non-null options.
     */
    final LicenseOptions options;
    final int offerType;

    public License(long serverTimestampMs, long expirationTimestampMs, long deltaWithServerTimestampMs,
            LicenseOptions options, int offerType) {
        this.serverTimestampMs = serverTimestampMs;
        this.expirationTimestampMs = expirationTimestampMs;
        this.deltaWithServerTimestampMs = deltaWithServerTimestampMs;
        this.options = options;
        this.offerType = offerType;
    }

    public void writeToParcel(Parcel dest, int flags) {
        LicenseParcel.writeLicense(this, dest, flags);
    }

    public static final Parcelable.Creator<unnamed.License> CREATOR = LicenseParcel.licenseCreator;

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof License))
            return false;
        License other = (License) o;
        return serverTimestampMs == other.serverTimestampMs
                && expirationTimestampMs == other.expirationTimestampMs
                && deltaWithServerTimestampMs == other.deltaWithServerTimestampMs
                && Intrinsics.areEqual(options, other.options)
                && offerType == other.offerType;
    }

    @Override
    public int hashCode() {
        // Each long is folded by XOR-ing its high 32 bits into the low 32 before the cast; >>>
        // binds tighter than ^. For example, 1L << 32 has high word 1 and low word 0, giving 1.
        int result = (int) (serverTimestampMs ^ serverTimestampMs >>> 32);
        result = result * 31 + (int) (expirationTimestampMs ^ expirationTimestampMs >>> 32);
        result = result * 31 + (int) (deltaWithServerTimestampMs ^ deltaWithServerTimestampMs >>> 32);
        result = result * 31 + (options != null ? options.hashCode() : 0);
        result = result * 31 + offerType;
        return result;
    }

    @Override
    public String toString() {
        return "License(serverTimestampMs=" + serverTimestampMs + ", expirationTimestampMs=" + expirationTimestampMs
                + ", deltaWithServerTimestampMs=" + deltaWithServerTimestampMs + ", options=" + options
                + ", offerType=" + offerType + ")";
    }

    public static final class Companion {
        private Companion() {}
    }
}
