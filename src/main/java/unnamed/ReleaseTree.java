package unnamed;

import android.util.Log;

/**
 * The release build's log tree: only warnings and errors reach the Android log.
 */
public class ReleaseTree extends DebugTree {

    public ReleaseTree() {
        super(Log.WARN);
    }
}
