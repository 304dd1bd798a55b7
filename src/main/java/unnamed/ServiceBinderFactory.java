/*
 * Creates the ServiceBinder that RemoteServiceClient drives, holding the context and the
 * JukeboxIntents that both binder kinds are built from.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;

import com.garlemex.radio.player.messaging.OreoServiceBinder;
import androidx.lifecycle.ProcessLifecycleOwner;

public final class ServiceBinderFactory
{
    private final Context context;
    private final JukeboxIntents serviceLocator;

    @TargetApi(26)
    public final RemoteServiceClient.ServiceBinder createServiceBinder(int sdkVersion) {
        // SDK 26 and up uses OreoServiceBinder with the lifecycle from ProcessLifecycleOwner.get();
        // lower versions use LegacyServiceBinder.
        return sdkVersion >= 26 ? (RemoteServiceClient.ServiceBinder) (new OreoServiceBinder(context, serviceLocator, ProcessLifecycleOwner.get().getLifecycle())) : (RemoteServiceClient.ServiceBinder) (new LegacyServiceBinder(context, serviceLocator));
    }


    public ServiceBinderFactory(Context context, JukeboxIntents serviceLocator) {
        this.context = context;
        this.serviceLocator = serviceLocator;
    }
}
