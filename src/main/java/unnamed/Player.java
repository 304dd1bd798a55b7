/*
 * Contract every player exposes on top of its queue source. It covers enable and pause control,
 * current and active items, context, status and error, metadata, queue navigation with repeat mode
 * and rewind, a queue title, and release.
 */
package unnamed;

import android.support.v4.media.MediaMetadataCompat;

import androidx.annotation.Nullable;

public interface Player extends PlayerQueueSource {
    void setCallback(Album2 callback);
    void setEnabled(boolean enabled);
    void pause();
    boolean isEnabled();
    SessionInfo getSession();

    boolean isPlayable();
    @Nullable
    Track4 getActiveItem();
    @Nullable
    Track4 getCurrentItem();

    int getPlayerType();
    PlayableContext getState2();
    TrackContainerId getError();
    int getStatus();

    void release();

    MediaMetadataCompat getMetadata();

    void skipToNext();
    void skipToPrevious();
    boolean hasQueue();
    int getRepeatMode();

    void rewind();

    String getQueueTitle();
}
