package unnamed;

/**
 * Dagger module of the jukebox player chain (fingerprinting, log upload, playback tracking,
 * player factory, player).
 */
public class JukeboxPlayerFactoryModule {
}
