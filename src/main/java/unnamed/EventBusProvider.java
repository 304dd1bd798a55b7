/*
 * Returns the process-wide default EventBus from EventBus.getDefault(), so every injection point
 * receives the same bus instance.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import javax.inject.Provider;

public final class EventBusProvider implements Provider {
    private final AppModule module;

    public EventBusProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public final Object get() {
        EventBus eventBus = EventBus.getDefault();
        Preconditions.checkNotNull(eventBus, "Cannot return null from a non-@Nullable @Provides method");
        return eventBus;
    }
}
