/*
 * Writes and reads FormSignUpData one field at a time in a fixed sequence, so writeToParcel and
 * createFromParcel must stay in step. Reordering, adding or dropping a field on one side shifts
 * every later read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;

/**
 * Parcel layout of FormSignUpData (the class PaperParcel generates for it): emailAddress, password,
 * blogname, age and gender, in that order.
 */
final class PaperParcelFormSignUpData {
    /**
     * A single shared adapter moves Gender into and out of the parcel for both directions.
     */
    static final EnumAdapter<UserCreateRequest.Gender> GENDER_ENUM_ADAPTER = new EnumAdapter<>(UserCreateRequest.Gender.class);

    static final Parcelable.Creator<FormSignUpData> CREATOR = new Parcelable.Creator<FormSignUpData>() {
        @Override
        public FormSignUpData createFromParcel(Parcel in) {
            String emailAddress = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
            String password = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
            String blogname = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
            // age is read with a bare readInt, matching the writeInt in writeToParcel, and it has
            // no presence flag in front of it.
            int age = in.readInt();
            UserCreateRequest.Gender gender = GENDER_ENUM_ADAPTER.readFromParcel(in);
            // The constructor arguments follow the read order; three of them are Strings, so a
            // swap would still compile.
            return new FormSignUpData(emailAddress, password, blogname, age, gender);
        }

        @Override
        public FormSignUpData[] newArray(int size) {
            return new FormSignUpData[size];
        }
    };

    private PaperParcelFormSignUpData() {
    }

    /**
     * flags is passed on unchanged to each adapter.
     */
    static void writeToParcel(FormSignUpData data, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.emailAddress, dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.password, dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.blogname, dest, flags);
        dest.writeInt(data.age);
        GENDER_ENUM_ADAPTER.writeToParcel(data.gender, dest, flags);
    }
}
