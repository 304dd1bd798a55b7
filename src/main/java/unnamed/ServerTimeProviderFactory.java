/*
 * Dagger factory with no dependencies that returns a new ServerTimeProvider as the Clock2 on each
 * get call.
 */
package unnamed;

import dagger.internal.Factory;

public final class ServerTimeProviderFactory implements Factory {

    private final AppModule module;

    @Override
    public final Object get() {

        return (Clock2) Preconditions.checkNotNull((Clock2) (new ServerTimeProvider()), "Cannot return null from a non-@Nullable @Provides method");

    }

    public ServerTimeProviderFactory(AppModule module) {

        this.module = module;

    }

}
