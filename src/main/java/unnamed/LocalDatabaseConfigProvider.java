/*
 * Supplies the local database for injection: each get resolves the Context and returns what
 * LocalDatabaseConfig's companion getDatabase gives for it, so whether calls share an instance is
 * decided there.
 */
package unnamed;

import android.content.Context;
import com.garlemex.repositories.cache.LocalDatabaseConfig;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

/**
 * Hands out the shared Room database (radio_app_database) built from the injected Context.
 */
public final class LocalDatabaseConfigProvider implements Provider {
    private final RepositoryModule module;
    private final Provider<Context> contextProvider;

    public LocalDatabaseConfigProvider(RepositoryModule repositoryModule, Provider<Context> contextProvider) {
        this.module = repositoryModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Nothing is held between calls, and a null context fails the check above before
        // getDatabase is reached.
        LocalDatabaseConfig database = LocalDatabaseConfig.companion.getDatabase(context);
        Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }
}
