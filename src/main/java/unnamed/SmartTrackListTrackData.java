package unnamed;

/**
 * A track listed in a smart track list.
 */
public interface SmartTrackListTrackData {
}
