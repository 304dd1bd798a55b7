package unnamed;

/**
 * Dagger module of the network, auth and sponge providers. Those providers take an AppModule, so
 * this module is one.
 */
public final class NetworkModule extends AppModule {
}
