/*
 * Dagger provider of RadioStationMapper; nothing is cached, so each injection gets its own new
 * mapper.
 */
package unnamed;

import javax.inject.Provider;

/**
 * A new station-to-Album2 mapper on every get().
 */
public final class RadioStationMapperProvider implements Provider {
    private final RepositoryModule module;

    public RadioStationMapperProvider(RepositoryModule repositoryModule) {
        this.module = repositoryModule;
    }

    @Override
    public final Object get() {
        RadioStationMapper mapper = new RadioStationMapper();
        // A freshly constructed object is never null, so this check always passes.
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
