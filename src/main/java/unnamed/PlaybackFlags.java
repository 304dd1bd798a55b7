/*
 * Holds one running flag; volatile makes each write visible to other threads.
 */
package unnamed;

public final class PlaybackFlags {
    public volatile boolean running;
}
