package unnamed;

/**
 * Source of what a player plays. StreamType picks the equivalence strategy in PlaybackStrategyRouter.
 */
public final class PlaybackSource {

    private PlaybackSource() {
    }

    public enum StreamType {
        UNKNOWN,
        MOD,
        RADIO
    }
}
