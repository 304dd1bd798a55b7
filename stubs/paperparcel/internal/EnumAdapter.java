// Stand-in for paperparcel.internal.EnumAdapter (PaperParcel 2.x, not served): an enum constant
// is written as its name.
package paperparcel.internal;

import android.os.Parcel;

import paperparcel.TypeAdapter;

public final class EnumAdapter<T extends Enum<T>> implements TypeAdapter<T> {
    private final Class<T> enumClass;

    public EnumAdapter(Class<T> enumClass) {
        this.enumClass = enumClass;
    }

    @Override
    public T readFromParcel(Parcel source) {
        return Enum.valueOf(enumClass, source.readString());
    }

    @Override
    public void writeToParcel(T value, Parcel dest, int flags) {
        dest.writeString(value.name());
    }
}
