/*
 * Auth state emitted first for each sign-in request, carrying the non-null method being used.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SignInRequestState extends AuthState {
    private final SignInMethod signInMethod;

    public SignInRequestState(SignInMethod signInMethod) {
        super((byte) 0);
        Intrinsics.checkParameterIsNotNull(signInMethod, "signInMethod");
        this.signInMethod = signInMethod;
    }
}
