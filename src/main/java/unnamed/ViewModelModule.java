package unnamed;

/**
 * Dagger module of the profile and sign-in view model factories.
 */
public class ViewModelModule {
}
