package unnamed;

/**
 * Dagger module of the LoggedInUserViewModel factory.
 */
public class LoggedInUserModule {
}
