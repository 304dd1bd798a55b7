/*
 * Playback states of a track; favorite updates build their player state with STOPPED.
 */
package unnamed;

public enum PlayState {
    PLAYING,
    STOPPED,
    LOADING
}
