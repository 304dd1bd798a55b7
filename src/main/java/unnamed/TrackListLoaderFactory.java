/*
 * Creates a new TrackListLoader for each session callback, with every loader sharing the
 * AutoCloser given to the constructor.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class TrackListLoaderFactory implements SessionFactory {
	private final AutoCloser cursorMapper;
	
	@NonNull
	@Override
	public final PlaybackSession createSession(@NonNull PlaybackSession.SessionCallback callback) {
		return new TrackListLoader(callback, this.cursorMapper);
	}
	
	public TrackListLoaderFactory(@NonNull AutoCloser cursorMapper) {
		this.cursorMapper = cursorMapper;
	}
}
