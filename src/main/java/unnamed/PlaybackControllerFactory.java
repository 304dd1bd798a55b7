/*
 * Builds a non-null PlaybackController2 from a context, track database, event poster, player,
 * session and fingerprinting helper.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface PlaybackControllerFactory {
    @NonNull
    PlaybackController2 createController(Context context, TrackDatabase db, PlayerEventPoster poster, Player player, PlaybackSession session, JukeboxFingerprinting fingerprinting);
}
