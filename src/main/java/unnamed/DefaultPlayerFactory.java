/*
 * Implements PlaybackControllerFactory by building a new JukeboxPlayerAdapter on every call.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class DefaultPlayerFactory implements PlaybackControllerFactory {
	
	@NonNull
	@Override
	public final PlaybackController2 createController(@NonNull Context context, @NonNull TrackDatabase trackDatabase, @NonNull PlayerEventPoster eventPoster, @NonNull Player player, @NonNull PlaybackSession session, @NonNull JukeboxFingerprinting fingerprinting) {
		// Arguments pass through unchanged and in the same order; nothing is cached, so each call
		// yields a separate adapter.
		return new JukeboxPlayerAdapter(context, trackDatabase, eventPoster, player, session, fingerprinting);
	}
	
}
