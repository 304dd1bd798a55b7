/*
 * Builds the Player for dependency injection. get() resolves the JukeboxPlayerFactory and the
 * EventBus, rejects nulls by name, and wraps the factory in a LockingPlayerProxy that reports
 * through a PlayerEventPoster bound to that bus. The caller receives the proxy typed as Player.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerControllerProvider implements Factory
{
    private final JukeboxPlayerFactoryModule module;
    private final Provider<JukeboxPlayerFactory> jukeboxControllerFactoryProvider;
    private final Provider<EventBus> eventBusProvider;

    @Override
    public final Object get() {
        JukeboxPlayerFactory jukeboxControllerFactory = jukeboxControllerFactoryProvider.get();
        EventBus eventBus = eventBusProvider.get();

        Intrinsics.checkParameterIsNotNull(jukeboxControllerFactory, "jukeboxControllerFactory");
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");

        // Each call creates a new poster and a new proxy; the factory and bus come from their own
        // providers.
        PlayerEventPoster eventPoster = new PlayerEventPoster(eventBus);
        LockingPlayerProxy playerProxy = new LockingPlayerProxy(eventPoster, jukeboxControllerFactory);
        Player playerController = (Player) playerProxy;

        return (Player) dagger.internal.Preconditions.checkNotNull(playerController, "Cannot return null from a non-@Nullable @Provides method");
    }


    public PlayerControllerProvider(JukeboxPlayerFactoryModule jukeboxPlayerFactoryModule, Provider<JukeboxPlayerFactory> jukeboxControllerFactoryProvider, Provider<EventBus> eventBusProvider) {
        this.module = jukeboxPlayerFactoryModule;
        this.jukeboxControllerFactoryProvider = jukeboxControllerFactoryProvider;
        this.eventBusProvider = eventBusProvider;
    }
}
