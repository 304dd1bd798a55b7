/*
 * Gets a LoggerFactory and asks it for a Logger, passing a fixed value. A null factory fails the
 * parameter check before createLogger runs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class LoggerProvider implements Provider {
    private final AppModule appModule;
    private final Provider<LoggerFactory> loggerFactoryProvider;

    public LoggerProvider(AppModule appModule, Provider<LoggerFactory> lazyProvider) {
        this.appModule = appModule;
        this.loggerFactoryProvider = lazyProvider;
    }

    @Override
    public final Object get() {
        LoggerFactory loggerFactory = (LoggerFactory) loggerFactoryProvider.get();
        Intrinsics.checkParameterIsNotNull(loggerFactory, "loggerFactory");
        // The same constant 32768L is passed on every call, so each Logger built here is created
        // with an identical argument.
        Logger logger = loggerFactory.createLogger(32768L);
        Preconditions.checkNotNull(logger, "Cannot return null from a non-@Nullable @Provides method");
        return logger;
    }
}
