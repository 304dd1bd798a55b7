// Stand-in for paperparcel.internal.SerializableAdapter (PaperParcel 2.x, not served): the value
// goes through Java serialization.
package paperparcel.internal;

import android.os.Parcel;

import java.io.Serializable;

import paperparcel.TypeAdapter;

public final class SerializableAdapter<T extends Serializable> implements TypeAdapter<T> {

    public SerializableAdapter() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public T readFromParcel(Parcel source) {
        return (T) source.readSerializable();
    }

    @Override
    public void writeToParcel(T value, Parcel dest, int flags) {
        dest.writeSerializable(value);
    }
}
