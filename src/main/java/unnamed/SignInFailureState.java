/*
 * Auth state for a failed sign-in, holding the method tried and the reason it failed; both must be
 * non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SignInFailureState extends AuthState {
    private final SignInMethod signInMethod;
    public final SignInFailureReason reason;

    public SignInFailureState(SignInMethod signInMethod, SignInFailureReason reason) {
        super((byte) 0);
        Intrinsics.checkParameterIsNotNull(signInMethod, "signInMethod");
        Intrinsics.checkParameterIsNotNull(reason, "reason");
        this.signInMethod = signInMethod;
        this.reason = reason;
    }

    /**
     * Three reasons; SignInFailureSwitchMap2 gives case numbers to the first two only.
     */
    public enum SignInFailureReason {
        NETWORK_FAILURE,
        INVALID_CREDENTIALS,
        UNKNOWN
    }
}
