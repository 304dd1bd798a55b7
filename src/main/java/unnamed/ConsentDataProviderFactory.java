/*
 * Supplies a ConsentViewModel.ConsentViewModelFactory on demand. Each get call pulls a
 * ConsentDataRepository from the injected provider and wraps it in a new view-model factory, so
 * every call yields a fresh factory object.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentDataProviderFactory implements Factory {
    private final ConsentModule module;
    private final Provider<ConsentDataRepository> consentDataRepositoryProvider;

    public ConsentDataProviderFactory(ConsentModule module, Provider<ConsentDataRepository> consentDataRepositoryProvider) {
        this.module = module;
        this.consentDataRepositoryProvider = consentDataRepositoryProvider;
    }

    @Override
    public final Object get() {
        ConsentDataRepository consentDataRepository = (ConsentDataRepository)consentDataRepositoryProvider.get();
        // A null repository from the provider fails here, before any factory is built.
        Intrinsics.checkParameterIsNotNull(consentDataRepository, "consentDataRepository");
        ConsentViewModel.ConsentViewModelFactory consentViewModelFactory = new ConsentViewModel.ConsentViewModelFactory(consentDataRepository);
        Object instance = dagger.internal.Preconditions.checkNotNull(consentViewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
