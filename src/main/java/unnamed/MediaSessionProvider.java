package unnamed;

import android.content.Context;

/**
 * The MediaContext of the jukebox: the service hands out its session token (and itself as the
 * service), the widget fallback one without a token.
 */
public abstract class MediaSessionProvider extends MediaContext {
    public MediaSessionProvider(Context base) {
        super(base);
    }
}
