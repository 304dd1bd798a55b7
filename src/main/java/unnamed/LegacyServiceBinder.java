/*
 * Binds to the jukebox service with a plain startService followed by bindService;
 * ServiceBinderFactory picks this binder below level 26. bind and unbind share one lock so they
 * cannot interleave, and release does nothing.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

@TargetApi(16)
public final class LegacyServiceBinder implements RemoteServiceClient.ServiceBinder
{
    private final Object lock;
    private Context context;
    private JukeboxIntents serviceLocator;

    public LegacyServiceBinder(Context context, JukeboxIntents serviceLocator) {

        lock = new Object();
        this.context = context;
        this.serviceLocator = serviceLocator;
    }

    @Override
    public final void bind(ServiceConnection connection) {
        synchronized (lock)
        {
            // The intent comes from the static JukeboxIntents.createIntent, called with the
            // context alone.
            Intent bindServiceIntent = JukeboxIntents.createIntent(context);
            // Starting the service first keeps it alive once the binding ends, because a started
            // service outlives its bindings; flags 0 means bindService does not create the service
            // on its own.
            context.startService(bindServiceIntent);
            context.bindService(bindServiceIntent, connection, 0);
        }
    }

    @Override
    public final void unbind(ServiceConnection connection) {
        synchronized (lock) {
            context.unbindService(connection);
        }
    }

    @Override
    public final void release() {
        // do nothing
    }
}
