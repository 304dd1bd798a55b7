/*
 * Email-and-password sign-in method, a SignInMethod subclass with the type tag "credentials".
 * Parceling writes the parent's part first and then the two strings through
 * CredentialsParcelHelper. equals and hashCode use both fields, and toString masks the password.
 */
package unnamed;

import android.os.Parcel;
import kotlin.jvm.internal.Intrinsics;

public final class CredentialsSignIn extends SignInMethod {
    public final String email;
    public final String password;

    public CredentialsSignIn(String email, String password) {
        super((byte) 0);

        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");

        this.email = email;
        this.password = password;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "dest");
        // The superclass writes its part before this class's strings, so the parcel layout is the
        // parent's data, then email, then password.
        super.writeToParcel(parcel, i);
        CredentialsParcelHelper.writeToParcel(this, parcel, i);
    }

    @Override
    public final String getType() {
        return "credentials";
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CredentialsSignIn) {
                CredentialsSignIn credentialsSignIn = (CredentialsSignIn) obj;
                if (Intrinsics.areEqual((Object) this.email, (Object) credentialsSignIn.email) && Intrinsics.areEqual((Object) this.password, (Object) credentialsSignIn.password)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.email;
        int i = 0;
        // Computes hash = 31 * email.hashCode() + password.hashCode(), where a null field
        // contributes 0; int overflow wraps.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.password;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        // Prints the literal <redacted> in place of the password, so logging this object does not
        // reveal it.
        return "CredentialsSignIn(email=" + this.email + ", password=<redacted>)";
    }
}
