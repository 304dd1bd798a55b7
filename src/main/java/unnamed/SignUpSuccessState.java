/*
 * Sign-up state holding the non-null method; SignUpViewModel emits it at the start of each
 * request's stream, before the sign-up result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sign up state
 *
 */

public final class SignUpSuccessState extends SignUpState {
    /** Current sign up method */
    private final SignUpMethod signUpMethod;

    public SignUpSuccessState(SignUpMethod signUpMethod) {
        super((byte) 0);
        Intrinsics.checkParameterIsNotNull(signUpMethod, "signUpMethod");
        this.signUpMethod = signUpMethod;
    }
}
