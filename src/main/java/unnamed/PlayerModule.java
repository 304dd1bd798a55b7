package unnamed;

/**
 * Player module of the app graph; the player providers take a JukeboxPlayerFactoryModule, so
 * this module is one.
 */
public final class PlayerModule extends JukeboxPlayerFactoryModule {
}
