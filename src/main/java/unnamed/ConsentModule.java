package unnamed;

/**
 * Dagger module of the consent view model factories.
 */
public class ConsentModule {
}
