// Stand-in for paperparcel.internal.StaticAdapters (PaperParcel 2.x, not served): the shared
// adapter for String values (null allowed).
package paperparcel.internal;

import android.os.Parcel;

import paperparcel.TypeAdapter;

public final class StaticAdapters {

    public static final TypeAdapter<String> STRING_ADAPTER = new TypeAdapter<String>() {
        @Override
        public String readFromParcel(Parcel source) {
            return source.readString();
        }

        @Override
        public void writeToParcel(String value, Parcel dest, int flags) {
            dest.writeString(value);
        }
    };

    private StaticAdapters() {
    }
}
