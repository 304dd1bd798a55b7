/*
 * Sign-up state for a failed attempt, holding the method used and one of seven failure reasons;
 * both are null-checked.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpFailureState extends SignUpState {
    private final SignUpMethod signUpMethod;
    public final SignUpFailureReason reason;

    public SignUpFailureState(SignUpMethod signUpMethod, SignUpFailureReason reason) {
        super((byte) 0);
        Intrinsics.checkParameterIsNotNull(signUpMethod, "signUpMethod");
        Intrinsics.checkParameterIsNotNull(reason, "reason");
        this.signUpMethod = signUpMethod;
        this.reason = reason;
    }

    /**
     * Four of the reasons carry the FORM_ERROR prefix; the others cover network, credential and
     * unknown failures.
     */
    public enum SignUpFailureReason {
        NETWORK_FAILURE,
        FORM_ERROR__MIN_LEGAL_AGE,
        FORM_ERROR__EMAIL_ALREADY_USED,
        FORM_ERROR__EMAIL_DOMAIN_ERROR,
        FORM_ERROR__EMAIL_NOT_VALID,
        INVALID_CREDENTIALS,
        UNKNOWN
    }
}
