package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpArlState extends SignUpState {
    private final Arl arl;

    /**
     * Holds an Arl, which must be non-null.
     */
    public SignUpArlState(Arl arl) {
        Intrinsics.checkParameterIsNotNull(arl, "arl");
        super((byte) 0);
        this.arl = arl;
    }
}
