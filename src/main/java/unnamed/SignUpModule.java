package unnamed;

/**
 * Module of the sign-up injector (SignUpViewModel factory).
 */
public final class SignUpModule {
}
