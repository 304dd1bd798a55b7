/*
 * Supplies the LiveStreamRepository for injection: each get takes a RadioStationDao and a
 * RadioStationMapper from their providers and wraps them in a new RecentRadioStationRepository, so
 * every call yields a fresh instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

/**
 * The repository of the locally recorded stations (recent / most played), over the
 * radio_stations DAO.
 */
public final class LiveStreamRepositoryProvider implements Provider {
    private final RepositoryModule module;
    private final Provider<RadioStationDao> daoProvider;
    private final Provider<RadioStationMapper> mapperProvider;

    public LiveStreamRepositoryProvider(RepositoryModule repositoryModule, Provider<RadioStationDao> daoProvider,
                                        Provider<RadioStationMapper> mapperProvider) {
        this.module = repositoryModule;
        this.daoProvider = daoProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public final Object get() {
        RadioStationDao dao = (RadioStationDao) daoProvider.get();
        RadioStationMapper mapper = (RadioStationMapper) mapperProvider.get();
        Intrinsics.checkParameterIsNotNull(dao, "radioStationDao");
        Intrinsics.checkParameterIsNotNull(mapper, "radioStationMapper");
        // Typed as the interface, so what is handed out offers only recordPlay and the recent and
        // most played lists; the null checks above run before the constructor sees either value.
        LiveStreamRepository repository = new RecentRadioStationRepository(dao, mapper);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
