/*
 * Defines the Parcel layout of AidlResult as a nullable Parcelable data slot followed by a
 * nullable Throwable slot. Each slot goes through paperparcel's Utils.writeNullable and
 * readNullable. AidlResult calls the static writeResult and readResult directly, and the
 * TypeAdapter methods only forward to them. The write order and the read order must stay
 * identical, or the data slot would be read back as the error slot.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.Utils;

public final class AidlResultSerializer implements TypeAdapter {
    private static final ParcelableAdapter<Parcelable> dataSerializer = new ParcelableAdapter(null);
    /**
     * Errors travel through Java serialization, while data travels as a Parcelable.
     */
    private static final SerializableAdapter<Throwable> errorSerializer = new SerializableAdapter();
    public static final AidlResultSerializer INSTANCE = new AidlResultSerializer();

    private AidlResultSerializer() {
    }

    @Override
    public void writeToParcel(Object obj, Parcel parcel, int i) {
        writeResult((AidlResult) obj, parcel, i);
    }

    @Override
    public Object readFromParcel(Parcel parcel) {
        return readResult(parcel);
    }

    public static void writeResult(AidlResult<?> aidlResult, Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(aidlResult, "value");
        Intrinsics.checkParameterIsNotNull(parcel, "dest");
        ParcelableAdapter<Parcelable> parcelableTypeAdapter = dataSerializer;
        // getData and getError throw on an absent side, so each slot is guarded by hasData or
        // hasError and written as null when empty.
        Parcelable parcelable = aidlResult.hasData() ? aidlResult.getData() : null;
        Utils.writeNullable(parcelable, parcel, i, parcelableTypeAdapter);
        SerializableAdapter<Throwable> serializableTypeAdapter = errorSerializer;
        Throwable error = aidlResult.hasError() ? aidlResult.getError() : null;
        Utils.writeNullable(error, parcel, i, serializableTypeAdapter);
    }

    public static AidlResult<Parcelable> readResult(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "source");
        Parcelable parcelable = (Parcelable) Utils.readNullable(parcel, dataSerializer);
        Throwable th = (Throwable) Utils.readNullable(parcel, errorSerializer);
        // When both slots read back null, an IllegalStateException is put in as the error. A
        // result read here therefore always has at least one side set.
        return (parcelable == null && th == null) ? new AidlResult(parcelable, new IllegalStateException("data END error are null")) : new AidlResult(parcelable, th);
    }
}
