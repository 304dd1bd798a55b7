package unnamed;

/**
 * Module of the profile injector; its factories take a ViewModelModule, so it is one.
 */
public final class ProfileModule extends ViewModelModule {
}
