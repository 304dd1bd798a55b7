/*
 * Sign-up state holding an Arl value, null-checked before it is stored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpArlState extends SignUpState {
    private final Arl arl;

    public SignUpArlState(Arl arl) {
        super((byte) 0);
        Intrinsics.checkParameterIsNotNull(arl, "arl");
        this.arl = arl;
    }
}
