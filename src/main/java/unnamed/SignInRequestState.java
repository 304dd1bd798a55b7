package unnamed;

public final class SignInRequestState extends AuthState {
    private final SignInMethod signInMethod;

    /**
     * Built for each sign-in request with its method, which must be non-null.
     */
    public SignInRequestState(SignInMethod signInMethod) {
        dyd.b(signInMethod, "signInMethod");
        super((byte) 0);
        this.signInMethod = signInMethod;
    }
}
