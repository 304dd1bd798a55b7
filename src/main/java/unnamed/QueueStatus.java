package unnamed;

import android.os.Parcelable;

/**
 * A Parcelable telling whether a queue is enabled or not.
 */
public abstract class QueueStatus implements Parcelable {

    /**
     * containsTrack checks this before it looks at the track's play mode.
     */
    public abstract boolean isEnabled();
}
