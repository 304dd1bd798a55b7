package unnamed;

import androidx.core.util.Pair;

/**
 * The player's queue policy (JukeboxQueueManager): which moves a play mode allows, and the skip
 * limit of the jukebox mode with its record of skips.
 */
public interface QueueManager {

    /**
     * Takes the mode settings and loads the skip record the first time.
     */
    void removeQueueListener(QueueConfig settings);

    void addQueueListener(QueueStatus status);

    /**
     * Forgets the recorded skips.
     */
    void clear();

    /**
     * Skips left (-1 without a limit, 0 while unknown).
     */
    long getDuration();

    int getOffset(int mode);

    /**
     * Allowed actions (bit mask) and the error code to report for the given play mode.
     */
    Pair<Long, Integer> getTimeline(int mode);

    /**
     * The play mode of the track's context, -1 when none.
     */
    int indexOfTrack(Track4 track);

    /**
     * Counts one skip when allowed; false when the limit is reached.
     */
    boolean setShuffle(boolean shuffle);

    boolean containsTrack(Track3 track);
}
