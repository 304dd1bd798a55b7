package unnamed;

/**
 * The ExoPlayer 2 media source set-up (JukeboxService.getPlaybackController hands it to the player factory).
 */
public final class Exo2SourceFactory implements SourceFactory {
}
