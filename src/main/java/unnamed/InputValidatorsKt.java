/*
 * Form text checks: a whole-text email pattern match and a length check.
 */
package unnamed;

import android.util.Patterns;
import kotlin.jvm.internal.Intrinsics;

public final class InputValidatorsKt {
    public static final boolean isValidEmail(CharSequence text) {
        Intrinsics.checkParameterIsNotNull((Object)text, "receiver$0");
        return Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    public static final boolean isValidLength(CharSequence text) {
        Intrinsics.checkParameterIsNotNull((Object)text, "receiver$0");
        int length = text.length();
        // Both ends are inclusive: 6 and 50 characters pass, 5 and 51 fail.
        return 6 <= length && 50 >= length;
    }
}
