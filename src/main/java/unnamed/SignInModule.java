package unnamed;

/**
 * Module of the sign-in injector (SignInViewModel factory).
 */
public final class SignInModule {
}
