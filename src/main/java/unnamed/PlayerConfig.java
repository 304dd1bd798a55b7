package unnamed;

/**
 * The playback settings a player is built with (JukeboxPlayerFactory makes one for the player
 * and one for its PlayerWrapper). Both only keep it.
 */
public final class PlayerConfig {
}
