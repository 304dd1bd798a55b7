// Stand-in for paperparcel.internal.ParcelableAdapter (PaperParcel 2.x, not served). With a
// creator the value is written by its own writeToParcel and read back by the creator; without
// one (null) it is written with its class name through Parcel.writeParcelable.
package paperparcel.internal;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;

public final class ParcelableAdapter<T extends Parcelable> implements TypeAdapter<T> {
    private final Parcelable.Creator<T> creator;

    public ParcelableAdapter(Parcelable.Creator<T> creator) {
        this.creator = creator;
    }

    @Override
    public T readFromParcel(Parcel source) {
        if (creator != null) {
            return creator.createFromParcel(source);
        }
        return source.readParcelable(ParcelableAdapter.class.getClassLoader());
    }

    @Override
    public void writeToParcel(T value, Parcel dest, int flags) {
        if (creator != null) {
            value.writeToParcel(dest, flags);
        } else {
            dest.writeParcelable(value, flags);
        }
    }
}
