package unnamed;

/**
 * Sign up state
 *
 */

public final class SignUpSuccessState extends SignUpState {
    /** Current sign up method */
    private final SignUpMethod signUpMethod;

    /**
     * Built for each sign-up request with its method, which must be non-null.
     */
    public SignUpSuccessState(SignUpMethod signUpMethod) {
        dyd.b(signUpMethod, "signUpMethod");
        super((byte) 0);
        this.signUpMethod = signUpMethod;
    }
}
