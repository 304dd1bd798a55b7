/*
 * Form-based sign-up method, a SignUpMethod that carries one FormSignUpData and has the type tag
 * "form_sign_up". Parceling writes the parent's part and then the data through
 * FormSignUpParcelHelper. equals and hashCode delegate entirely to the data, so two instances are
 * equal exactly when their data is.
 */
package unnamed;

import android.os.Parcel;
import kotlin.jvm.internal.Intrinsics;

public final class FormSignUp extends SignUpMethod {
    final FormSignUpData data;

    public FormSignUp(FormSignUpData data) {
        super((byte) 0);

        Intrinsics.checkParameterIsNotNull(data, "data");

        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "dest");
        super.writeToParcel(parcel, i);
        FormSignUpParcelHelper.writeToParcel(this, parcel, i);
    }

    @Override
    public final String getType() {
        return "form_sign_up";
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FormSignUp) {
                FormSignUp formSignUp = (FormSignUp) obj;
                if (Intrinsics.areEqual(this.data, formSignUp.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        FormSignUpData formSignUpData = this.data;
        return formSignUpData != null ? formSignUpData.hashCode() : 0;
    }

    public final String toString() {
        // Relies on FormSignUpData.toString, which prints <redacted> for the password.
        return "FormSignUp(data=" + this.data + ")";
    }
}
