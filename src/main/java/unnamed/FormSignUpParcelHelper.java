/*
 * Parcels FormSignUp by handing its single data field to a PaperParcel ParcelableAdapter.
 * createFromParcel reads that one value back and wraps it in a new FormSignUp.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;

final class FormSignUpParcelHelper {
    /**
     * One shared adapter writes and reads the nested FormSignUpData as a Parcelable, in both
     * directions.
     */
    static final TypeAdapter<FormSignUpData> dataSerializer = new ParcelableAdapter<>(null);
    static final Parcelable.Creator<FormSignUp> formSignUpCreator = new Parcelable.Creator<FormSignUp>() {
        @Override
        public final FormSignUp[] newArray(int i) {
            return new FormSignUp[i];
        }

        @Override
        public final FormSignUp createFromParcel(Parcel parcel) {
            FormSignUpData data = FormSignUpParcelHelper.dataSerializer.readFromParcel(parcel);
            return new FormSignUp(data);
        }
    };

    static void writeToParcel(FormSignUp value, Parcel parcel, int i) {
        FormSignUpParcelHelper.dataSerializer.writeToParcel(value.data, parcel, i);
    }
}
