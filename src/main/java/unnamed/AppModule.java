package unnamed;

/**
 * Dagger module of the application graph. Its provisions are expanded into the provider classes
 * that take it (AppContextProvider, EventBusProvider, ...); the instance only marks them.
 */
public class AppModule {
}
