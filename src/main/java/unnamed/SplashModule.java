package unnamed;

/**
 * Module of the splash injector; it provides the LoggedInUserViewModel factory, so it is a
 * LoggedInUserModule.
 */
public final class SplashModule extends LoggedInUserModule {
}
