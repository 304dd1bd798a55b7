package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Reloads the api session when the provider notifies a change and hands it to the listener.
 */
public final class SessionChangeObserver extends ContentObserver {

    final Consumer2 listener;

    final SessionStore store;

    @Override
    public final void onChange(boolean selfChange) {
        ApiSession apiSession = this.store.loadSession();
        this.listener.apply(apiSession);
    }

    /**
     * The provider query in onChange runs on the thread of this handler.
     */
    public SessionChangeObserver(SessionStore store, Consumer2 listener, Handler handler) {
        super(handler);
        this.store = store;
        this.listener = listener;
    }
}
