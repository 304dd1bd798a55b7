/*
 * Creates a PlaybackSession that reports its state changes to the given callback.
 */
package unnamed;

public interface SessionFactory {
    PlaybackSession createSession(PlaybackSession.SessionCallback stateListener);
}
