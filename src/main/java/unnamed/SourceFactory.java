package unnamed;

/**
 * Media source set-up a PlayerFactory is built with (the service hands it an Exo2SourceFactory or
 * a LegacySourceFactory). JukeboxPlayer builds its ExtractorMediaSource itself on each prepare.
 */
public interface SourceFactory {
}
