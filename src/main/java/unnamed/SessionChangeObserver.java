package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import kotlin.jvm.functions.Function1;

/**
 * Reloads the api session when the provider notifies a change and hands it to the listener.
 */
public final class SessionChangeObserver extends ContentObserver {

    final Function1 listener;

    final SessionStore store;

    @Override
    public final void onChange(boolean selfChange) {
        ApiSession apiSession = this.store.loadSession();
        this.listener.invoke(apiSession);
    }

    /**
     * The provider query in onChange runs on the thread of this handler.
     */
    public SessionChangeObserver(SessionStore store, Function1<? super ApiSession, kotlin.Unit> listener, Handler handler) {
        super(handler);
        this.store = store;
        this.listener = listener;
    }
}
