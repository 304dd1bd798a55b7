/*
 * Immutable sign-up form values (email, password, blog name, age, gender) that can travel in a
 * Parcel. Both the parcel writing and the CREATOR come from PaperParcelFormSignUpData, so the
 * field layout lives there and this class only forwards to it. equals compares all five fields,
 * hashCode folds them in declaration order with multiplier 31, and toString hides the password.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class FormSignUpData implements Parcelable {
    /**
     * Holder instance with no members; its byte constructor only calls the private one.
     */
    public static final Companion Companion = new Companion((byte) 0);
    public static final Parcelable.Creator<FormSignUpData> CREATOR;

    public final String emailAddress;
    public final String password;
    public final String blogname;
    public final int age;
    public final UserCreateRequest.Gender gender;

    public FormSignUpData(String emailAddress, String password, String blogname, int age, UserCreateRequest.Gender gender) {
        Intrinsics.checkParameterIsNotNull(emailAddress, "emailAddress");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(blogname, "blogname");
        Intrinsics.checkParameterIsNotNull(gender, "gender");

        this.emailAddress = emailAddress;
        this.password = password;
        this.blogname = blogname;
        this.age = age;
        this.gender = gender;
    }


    static {
        // Taken from PaperParcelFormSignUpData when the class loads. The not-null check makes a
        // missing creator fail here rather than later, during unparceling.
        Parcelable.Creator<FormSignUpData> creator = PaperParcelFormSignUpData.CREATOR;
        Intrinsics.checkExpressionValueIsNotNull(creator, "PaperParcelFormSignUpData.CREATOR");
        CREATOR = creator;
    }



    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        PaperParcelFormSignUpData.writeToParcel(this, parcel, i);
    }

    public final int describeContents() {
        // Returning 0 declares that the contents hold no special objects such as file descriptors,
        // as Parcelable's contract defines.
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FormSignUpData) {
                FormSignUpData formSignUpData = (FormSignUpData) obj;
                if (Intrinsics.areEqual((Object) this.emailAddress, (Object) formSignUpData.emailAddress) && Intrinsics.areEqual((Object) this.password, (Object) formSignUpData.password) && Intrinsics.areEqual((Object) this.blogname, (Object) formSignUpData.blogname)) {
                    // age is a primitive int, so it is compared with == instead of areEqual.
                    if ((this.age == formSignUpData.age) && Intrinsics.areEqual(this.gender, formSignUpData.gender)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.emailAddress;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.password;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.blogname;
        // For example, with string hashes e, p and b, age 30 and gender hash g, the result is
        // (((e*31+p)*31+b)*31+30)*31+g, and int overflow wraps silently.
        int hashCode3 = (((hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31) + this.age) * 31;
        UserCreateRequest.Gender gender = this.gender;
        if (gender != null) {
            i = gender.hashCode();
        }
        return hashCode3 + i;
    }

    public final String toString() {
        return "FormSignUpData(emailAddress=" + this.emailAddress + ", password=<redacted>, blogname=" + this.blogname + ", age=" + this.age + ", gender=" + this.gender + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The byte parameter is ignored; this constructor only lets the outer class create the
         * Companion while the no-argument constructor stays private.
         */
        public Companion(byte marker) {
            this();
        }
    }
}
