/*
 * Wraps either a Parcelable payload or a Throwable so that a result or a failure can cross a
 * Parcel boundary as one value. Parceling goes through AidlResultSerializer in both directions:
 * writeToParcel calls writeResult and CREATOR calls readResult, so the byte layout is defined only
 * there. The one-argument constructors fill exactly one side, while the two-argument one accepts
 * any combination. Callers check hasData or hasError before calling getData or getError, because
 * those getters throw on an absent side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class AidlResult<T extends Parcelable> implements Parcelable {
    private final T data;
    private final Throwable error;
    public static final DefaultMarker DEFAULT = new DefaultMarker((byte) 0);

    public static final class DefaultMarker {
        private DefaultMarker() {
        }

        public DefaultMarker(byte b) {
            this();
        }
    }

    /**
     * The Creator is raw because readResult returns AidlResult<Parcelable>. The element type is
     * lost on unparceling, and newArray builds plain AidlResult arrays.
     */
    public static final Creator<AidlResult<Parcelable>> CREATOR =
            new Creator() {
                @Override
                public Object createFromParcel(Parcel parcel) {
                    Intrinsics.checkParameterIsNotNull(parcel, "source");
                    AidlResultSerializer serializer = AidlResultSerializer.INSTANCE;
                    return AidlResultSerializer.readResult(parcel);
                }

                @Override
                public Object[] newArray(int i) {
                    return new AidlResult[i];
                }
            };

    public AidlResult(T data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
        this.error = null;
    }

    public AidlResult(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "error");
        this.data = null;
        this.error = th;
    }

    public boolean hasData() {
        return data != null;
    }

    public boolean hasError() {
        return error != null;
    }

    /**
     * An absent payload raises NullPointerException through Intrinsics.throwNpe rather than
     * returning null, so hasData() is the guard. getError below follows the same rule.
     */
    public T getData() {
        T data = this.data;
        if (data == null) {
            Intrinsics.throwNpe();
        }
        return data;
    }

    public Throwable getError() {
        Throwable th = this.error;
        if (th == null) {
            Intrinsics.throwNpe();
        }
        return th;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        AidlResultSerializer serializer = AidlResultSerializer.INSTANCE;
        AidlResultSerializer.writeResult(this, parcel, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unlike the other constructors, this one does no null checks, so both sides may be set or
     * both may be null. readResult uses it, but first swaps in an IllegalStateException when both
     * sides are null.
     */
    public AidlResult(T t, Throwable th) {
        this.data = t;
        this.error = th;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AidlResult) {
                AidlResult aidlResult = (AidlResult) obj;
                if (Intrinsics.areEqual(this.data, aidlResult.data) && Intrinsics.areEqual(this.error, aidlResult.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes 31 * hash(data) + hash(error), with a missing side counting as 0. For example, a
     * data hash of 2 and no error gives 62. This matches equals, which compares the same two
     * fields.
     */
    @Override
    public int hashCode() {
        T t = this.data;
        int i = 0;
        int hashCode = (t != null ? t.hashCode() : 0) * 31;
        Throwable th = this.error;
        if (th != null) {
            i = th.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AidlResult(data=");
        sb.append(this.data);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }
}
