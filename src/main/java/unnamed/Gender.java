package unnamed;

import android.content.Context;

import com.garlemex.radio.R;

/**
 * Gender picked on the sign-up form. The label is the text shown in the picker and in the field;
 * the form turns it back into a constant with fromLabel.
 */
public enum Gender {
    MALE(R.string.gender_male),
    FEMALE(R.string.gender_female);

    private final int labelRes;

    Gender(int labelRes) {
        this.labelRes = labelRes;
    }

    public final String label(Context context) {
        return context.getString(this.labelRes);
    }

    /** The constant whose label is the given text, or null when none matches. */
    public static Gender fromLabel(Context context, String label) {
        for (Gender gender : values()) {
            if (gender.label(context).equals(label)) {
                return gender;
            }
        }
        return null;
    }
}
