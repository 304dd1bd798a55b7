// Stand-in for paperparcel.internal.Utils (PaperParcel 2.x, not served): nullable values are
// written as a 0/1 presence flag followed by the value.
package paperparcel.internal;

import android.os.Parcel;

import paperparcel.TypeAdapter;

public final class Utils {

    private Utils() {
    }

    public static <T> T readNullable(Parcel source, TypeAdapter<T> adapter) {
        return source.readInt() == 1 ? adapter.readFromParcel(source) : null;
    }

    public static <T> void writeNullable(T value, Parcel dest, int flags, TypeAdapter<T> adapter) {
        if (value == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            adapter.writeToParcel(value, dest, flags);
        }
    }

    /**
     * Wraps the adapter so that it also reads and writes null.
     */
    public static <T> TypeAdapter<T> nullSafeClone(final TypeAdapter<T> adapter) {
        return new TypeAdapter<T>() {
            @Override
            public T readFromParcel(Parcel source) {
                return readNullable(source, adapter);
            }

            @Override
            public void writeToParcel(T value, Parcel dest, int flags) {
                writeNullable(value, dest, flags, adapter);
            }
        };
    }
}
