package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The wire format is the data entry followed by the error entry, each written as nullable.
 * readResult must consume them in the same order.
 */
public final class AidlResultSerializer implements TypeAdapter {
    /**
     * The data adapter is built with null, while ApiSessionSerializer passes a concrete CREATOR to
     * its adapter.
     */
    private static final ParcelableTypeAdapter<Parcelable> dataSerializer = new ParcelableTypeAdapter(null);
    private static final SerializableTypeAdapter<Throwable> errorSerializer = new SerializableTypeAdapter();
    public static final AidlResultSerializer INSTANCE = new AidlResultSerializer();

    private AidlResultSerializer() {
    }

    @Override
    public void write(Object obj, Parcel parcel, int i) {
        writeResult((AidlResult) obj, parcel, i);
    }

    @Override
    public Object read(Parcel parcel) {
        return readResult(parcel);
    }

    public static void writeResult(AidlResult<?> aidlResult, Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(aidlResult, "value");
        Intrinsics.checkParameterIsNotNull(parcel, "dest");
        ParcelableTypeAdapter<Parcelable> parcelableTypeAdapter = dataSerializer;
        // The hasData/hasError guards mean each getter is called only when its field is set;
        // absent fields are written as null entries.
        Parcelable parcelable = aidlResult.hasData() ? aidlResult.getData() : null;
        TypeAdapters.writeNullable(parcelable, parcel, i, parcelableTypeAdapter);
        SerializableTypeAdapter<Throwable> serializableTypeAdapter = errorSerializer;
        Throwable error = aidlResult.hasError() ? aidlResult.getError() : null;
        TypeAdapters.writeNullable(error, parcel, i, serializableTypeAdapter);
    }

    public static AidlResult<Parcelable> readResult(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "source");
        Parcelable parcelable = (Parcelable) TypeAdapters.readNullable(parcel, dataSerializer);
        Throwable th = (Throwable) TypeAdapters.readNullable(parcel, errorSerializer);
        // When neither field is set, the result gets an IllegalStateException as its error, so a
        // read result always has data or an error.
        return (parcelable == null && th == null) ? new AidlResult(parcelable, new IllegalStateException("data END error are null")) : new AidlResult(parcelable, th);
    }
}
