/*
 * Session contract: connect to a TrackDatabase, start, stop and expose its collection;
 * SessionCallback reports state changes.
 */
package unnamed;

import android.content.Context;

public interface PlaybackSession {

    TrackCollection getAdapter();

    void connect(Context context, TrackDatabase db);
    void start();
    void stop();

    interface SessionCallback {
        void onStateChanged();
    }
}
