/*
 * Creates a new LoggerFactory on every get() with no dependencies. The null check always passes on
 * a freshly built object.
 */
package unnamed;

import javax.inject.Provider;

public final class LoggerFactoryProvider implements Provider {
    private final AppModule module;

    public LoggerFactoryProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public final Object get() {
        LoggerFactory loggerFactory = new LoggerFactory();
        Preconditions.checkNotNull(loggerFactory, "Cannot return null from a non-@Nullable @Provides method");
        return loggerFactory;
    }
}
