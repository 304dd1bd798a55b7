package unnamed;

/**
 * The renderer set-up of the legacy players (JukeboxService.getPlaybackController hands it to the player factory).
 */
public final class LegacyRendererFactory implements JukeboxConfig {
}
