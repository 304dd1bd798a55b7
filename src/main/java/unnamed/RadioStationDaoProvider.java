/*
 * Dagger provider that, on each get, reads the local database from its provider and returns that
 * database's radio station DAO, throwing on a null database or DAO.
 */
package unnamed;

import com.garlemex.repositories.cache.LocalDatabaseConfig;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

/**
 * The radio_stations DAO of the local database.
 */
public final class RadioStationDaoProvider implements Provider {
    private final RepositoryModule module;
    private final Provider<LocalDatabaseConfig> databaseProvider;

    public RadioStationDaoProvider(RepositoryModule repositoryModule, Provider<LocalDatabaseConfig> databaseProvider) {
        this.module = repositoryModule;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        LocalDatabaseConfig database = (LocalDatabaseConfig) databaseProvider.get();
        // Throws when the database provider hands out null, before getStationDao is called.
        Intrinsics.checkParameterIsNotNull(database, "database");
        RadioStationDao dao = database.getStationDao();
        // A null DAO throws here with the @Provides message instead of reaching the injected code.
        Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
