package unnamed;

/**
 * Makes the track players of a playback controller, one per slot (TrackPlaybackManager asks for
 * three). Each player made must be released.
 */
public interface PlayerFactory2 {
    TrackPlayer createPlayer(int playerId);
}
