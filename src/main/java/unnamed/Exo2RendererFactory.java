package unnamed;

/**
 * The ExoPlayer 2 renderer set-up (JukeboxService.getPlaybackController hands it to the player factory).
 */
public final class Exo2RendererFactory implements JukeboxConfig {
}
