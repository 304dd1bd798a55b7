package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Provides the Player as a LockingPlayerProxy over the factory. Each call to a() creates a new
 * proxy with its own event poster.
 */
public final class PlayerControllerProvider implements dke
{
    private final JukeboxPlayerFactoryModule module;
    private final dvy<JukeboxPlayerFactory> jukeboxControllerFactoryProvider;
    private final dvy<EventBus> eventBusProvider;

    @Override
    public final Object a() {
        JukeboxPlayerFactory jukeboxControllerFactory = jukeboxControllerFactoryProvider.a();
        EventBus eventBus = eventBusProvider.a();

        dyd.b(jukeboxControllerFactory, "jukeboxControllerFactory");
        dyd.b(eventBus, "eventBus");

        // Player events are posted on the injected bus through this poster.
        PlayerEventPoster eventPoster = new PlayerEventPoster(eventBus);
        LockingPlayerProxy playerProxy = new LockingPlayerProxy(eventPoster, jukeboxControllerFactory);
        Player playerController = (Player) playerProxy;

        // The provider contract forbids a null result, so the proxy passes this check before being
        // returned.
        return (Player) dki.a(playerController, "Cannot return null from a non-@Nullable @Provides method");
    }


    public PlayerControllerProvider(JukeboxPlayerFactoryModule jukeboxPlayerFactoryModule, dvy<JukeboxPlayerFactory> jukeboxControllerFactoryProvider, dvy<EventBus> eventBusProvider) {
        this.module = jukeboxPlayerFactoryModule;
        this.jukeboxControllerFactoryProvider = jukeboxControllerFactoryProvider;
        this.eventBusProvider = eventBusProvider;
    }
}
