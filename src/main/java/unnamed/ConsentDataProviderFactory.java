package unnamed;

/**
 * Supplies a ConsentViewModel.ConsentViewModelFactory over the repository taken from the injected
 * provider.
 */
public final class ConsentDataProviderFactory implements dke {
    private final ConsentModule module;
    private final dvy<ConsentDataRepository> consentDataRepositoryProvider;

    public ConsentDataProviderFactory(ConsentModule module, dvy<ConsentDataRepository> consentDataRepositoryProvider) {
        this.module = module;
        this.consentDataRepositoryProvider = consentDataRepositoryProvider;
    }

    @Override
    public final Object a() {
        ConsentDataRepository consentDataRepository = (ConsentDataRepository)consentDataRepositoryProvider.a();
        dyd.b(consentDataRepository, "consentDataRepository");
        // A new factory is built on every call to a(); nothing is cached here.
        ConsentViewModel.ConsentViewModelFactory consentViewModelFactory = new ConsentViewModel.ConsentViewModelFactory(consentDataRepository);
        Object instance = dki.a(consentViewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
