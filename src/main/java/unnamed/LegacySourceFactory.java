package unnamed;

/**
 * The media source set-up of the legacy players (JukeboxService.getPlaybackController hands it to the player factory).
 */
public final class LegacySourceFactory implements SourceFactory {
}
