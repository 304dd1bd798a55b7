package unnamed;

/**
 * Module of the consent-detail injector; ConsentItemsFactory takes a ConsentModule, so it is one.
 */
public final class ConsentDetailModule extends ConsentModule {
}
