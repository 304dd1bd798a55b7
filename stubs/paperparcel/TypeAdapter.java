// Stand-in for paperparcel.TypeAdapter (PaperParcel 2.x, not served): reads and writes one value
// of type T to a Parcel.
package paperparcel;

import android.os.Parcel;

public interface TypeAdapter<T> {

    T readFromParcel(Parcel source);

    void writeToParcel(T value, Parcel dest, int flags);
}
