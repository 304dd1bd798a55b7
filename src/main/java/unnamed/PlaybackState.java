/*
 * Mutable per-instance playback counters and flags with starting values, such as lastPosition at
 * -1, maxRetries at 5 and isEnabled true, plus one class-wide lock object. Each instance gets its
 * own empty pendingIds list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PlaybackState {
	private static final byte[] seed = new byte[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
	private static final Object lock = new Object();

    private long lastPosition = -1L;
    private int retryCount = 0;
    private boolean isPaused = false;
    private int maxRetries = 5;
    private boolean isEnabled = true;
    private boolean isBuffering = false;
    private int bufferLevel = 0;
    private long bufferedUntil = 0L;
    private long startedAt = 0L;
    private int errorCount = 0;
    private int skipCount = 0;
    private int loadCount = 0;
    private List<String> pendingIds = new ArrayList<>();

}
