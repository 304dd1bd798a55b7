/*
 * Limits how often jukebox refills may happen by keeping a list of refill times, oldest first.
 * removeQueueListener stores the config and, the first time, loads the saved times through the
 * background executor; loadCallback then marks the load done. setShuffle(false) asks limitPolicy
 * whether a refill is allowed, records the current time and saves the list as a comma-joined
 * string. getDuration reports what is left under the limit. getOffset and getTimeline turn the
 * mode codes from indexOfTrack into values that depend on bit flags in config.mode. A config must
 * be set first, or these methods return 0, false or zero pairs.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;
import java.util.List;
import androidx.core.util.Pair;

/**
 * A {@link QueueManager} that limits the jukebox refills over time.
 */
public class JukeboxQueueManager implements QueueManager {

	public static final String TAG = "ayr";
	private QueueConfig settings;
	private QueueStatus status;
	/**
	 * Both outcomes set loaded, so getDuration and setShuffle stop waiting; on error timestamps
	 * stays null, which getDuration reports as the full limit and setShuffle treats as an empty
	 * list.
	 */
	private final ResultCallback<LinkedList<Long>> loadCallback = new ResultCallback<LinkedList<Long>>() {
		@Override
		public final void onSuccess(LinkedList<Long> result) {
			loaded = true;
			timestamps = result;
		}

		@Override
		public final void onError(Task task) {
			loaded = true;
			timestamps = null;
		}
	};

	/** Callback of the timestamps save, retried while the task count is below 3. */
	private final ResultCallback<Boolean> clearCallback = new ResultCallback<Boolean>() {
		@Override
		public final void onError(Task task) {
			// Once the count reaches 3 the failed save is dropped, and the in-memory list stays
			// ahead of what is stored.
			if (task.getCount() < 3) {
				taskRunner.execute(task, this);
			}
		}

		@Override
		public final void onSuccess(Boolean result) {
		}
	};

	final DbBackgroundExecutor taskRunner;
	private final TrackDatabase queueStore;
	private final Context context;
	private final RangeEvaluator<List<Long>> limitPolicy;

	/**
	 * Set only by loadCallback; until then getDuration returns 0 and setShuffle returns false.
	 */
	boolean loaded;
	LinkedList<Long> timestamps;

	/**
	 * Default constructor.
	 *
	 * @param context context
	 * @param taskRunner the executor for background tasks.
	 * @param limitPolicy the policy used for the jukebox mode refill limiter.
	 * @param queueStore the storage for queue settings.
	 */
	public JukeboxQueueManager(Context context, DbBackgroundExecutor taskRunner, RangeEvaluator<List<Long>> limitPolicy, TrackDatabase queueStore) {
		this.taskRunner = taskRunner;
		this.context = context;
		this.limitPolicy = limitPolicy;
		this.queueStore = queueStore;
	}

	@Override
	public void removeQueueListener(QueueConfig settings) {
		this.settings = settings;
		// A null config is still stored and then makes getDuration return 0 and setShuffle return
		// false; the loader is given the config's limit.
		if (!loaded && this.settings != null) {
			// load the last refill time stamps.
			taskRunner.execute(
					new SkipHistoryLoader(context, queueStore, "jukebox", this.settings.limit),
					loadCallback);
		}
	}

	@Override
	public void addQueueListener(QueueStatus status) {
		this.status = status;
	}

	@Override
	public void clear() {
		// Writes only when there was something to remove, so a null or empty list causes no save.
		if (timestamps != null && !timestamps.isEmpty()) {
			timestamps.clear();
			saveTimestamps();
		}
	}

	@Override
	public long getDuration() {
		// Results in order: 0 with no config, -1 when limit is 0 or below, 0 while loading, the
		// full limit after a failed load, otherwise the policy's figure. With
		// TimestampWindowPolicy, limit 3 and refills 10 and 70 minutes ago, one falls in the hour,
		// giving 3 - 1 = 2.
		if(settings == null) {
			return 0;
		}
		if(!settings.hasLimit()) {
			return -1; 
		}
		if (!loaded) {
			return 0;
		}
		long refDate = System.currentTimeMillis();
		int limit = settings.limit;
		if (timestamps == null) {
			return limit;
		}
		return limitPolicy.computeDelay(timestamps, limit, refDate);
	}

	// mode values are the ones returned by indexOfTrack
	@Override
	public int getOffset(int mode) {
		int res = 0;
		// Flag 1 covers mode 0, flag 2 covers mode 1, and flag 8 covers modes 2 and 3; a cleared
		// flag gives 1 or 3, while a set flag or any other mode gives 0. Example: config.mode 2
		// with mode 0 has flag 1 cleared and returns 1.
		int settings = this.settings != null? this.settings.mode : 0;
		switch (mode) {
		case 0:
			if ((settings & 1) == 0) {
				res = 1;
			}
			break;
		case 1:
			if ((settings & 2) == 0) {
				res = 3;
			}
			break;
		case 2:
		case 3:
			if ((settings & 8) == 0) {
				res = 1;
			}
			break;
		default:
			break;
		}
		return res;
	}

	@Override
	public Pair<Long, Integer> getTimeline(int mode) {
		// Returns the value paired with a second int; mode -1 keeps (0, 0), and the flag bits are
		// the same ones getOffset tests.
		if (this.settings == null) {
			return new Pair<>(0L, 0);
		}
		int settings = this.settings.mode;
		long res = 0;
		int legacyOrigin = 0;
		switch (mode) {
		case -1:
			break;
		case 0:
			if ((settings & 1) == 0) {
				res = 3;
				legacyOrigin = 1;
			} else {
				res = 311;
			}
			break;
		case 1:
			res = 295;
			if ((settings & 2) == 0) {
				res = 3;
				legacyOrigin = 3;
			}
			// Worked values: with flag 2 set, 295 (0x127) loses 0x100 and becomes 39 with second
			// value 1; with flag 2 cleared, 3 has neither bit set and keeps second value 3.
			if ((settings & 1) == 0) {
				// without the flag 1, drop the 0x10 and 0x100 origins
				res = res & ~0x10L & ~0x100L;
				if (legacyOrigin == 0) {
					legacyOrigin = 1;
				}
			}
			break;
		case 2:
			if ((settings & 8) == 0) {
				res = 3;
				legacyOrigin = 1;
			} else {
				res = 311;
			}
			break;
		case 3:
			if ((settings & 8) == 0) {
				res = 3;
				legacyOrigin = 1;
			} else {
				res = 263;
			}
			break;
		case 4:
			res = 6;
			break;
		case 5:
			res = 263;
			break;
		default:
			// Any mode not listed, including values indexOfTrack never returns, gets 311 with a
			// second value of 0.
			res = 311;
			break;
		}
		return new Pair<>(res, legacyOrigin);
	}

	@Override
	public int indexOfTrack(Track4 track) {
		if (track == null) {
			return -1;
		}
		// A null track or a listen type with no case gives -1, which getOffset maps to 0 and
		// getTimeline to (311, 0).
		PlayableContext.ListenType type = QueuedPlaybackController.getListenType(track);
		if (type == null) {
			return -1;
		}
		switch (type) {
		case MOD:
		case SHUFFLED_COLLECTION:
		case SHUFFLED_OFFLINE:
			return 0;
		case LIVE_STREAM:
			return 3;
		case RADIO:
		case SMARTRADIO:
			return 1;
		case TALK:
		case LIMITED_OFFLINE:
			return 2;
		case EXTERNAL_LIVESTREAM:
			return 5;
		case AD:
			return 4;
		default:
			return -1;
		}
	}

	@Override
	public boolean setShuffle(boolean shuffle) {
		// The result tells whether the refill may go ahead. With shuffle true the policy is only
		// checked and nothing is recorded. Example: limit 2 and both times older than an hour
		// makes the call eligible; with shuffle false the oldest time is dropped and now is
		// appended, so the size stays 2.
		if (settings == null) {
			return false;
		}
		if (!settings.hasLimit()) {
			// Nothing to do. Always allow.
			clear();
			return true;
		}
		if (!loaded) {
			return false;
		}
		int limit = this.settings.limit;
		if (timestamps == null) {
			// Null value means an error has occurred when loading; treated as empty.
			timestamps = new LinkedList<>();
		}
		long refDate = System.currentTimeMillis();
		boolean eligible = limitPolicy.isEligible(timestamps, limit, refDate);
		if (eligible) {
			if (!shuffle) {
				// The list never grows past limit and stays oldest first, which the policy relies
				// on when it reads index 0 as the oldest time.
				if (timestamps.size() < limit) {
					timestamps.addLast(refDate);
				} else {
					// limit reached: replace the oldest timestamp in the list.
					timestamps.removeFirst();
					timestamps.addLast(refDate);
				}
				// save the last modified list
				saveTimestamps();
			}
		} else {
			return false;
		}
		return true;
	}

	@Override
	public boolean containsTrack(Track3 track) {
		if (status == null) {
			return false;
		}
		boolean enabled = status.isEnabled();
		// Needs a status from addQueueListener; true only when that status is enabled and the
		// track's play mode is 1.
		return enabled && track != null && track.getPlayMode() == 1;
	}

	private void saveTimestamps() {
		// Joins the times with commas, for example [1000, 2000] becomes "1000,2000"; a null list
		// is saved as an empty string.
		SkipHistorySaver runnable = new SkipHistorySaver(context, queueStore,  timestamps != null
				? CollectionUtils.join(",", timestamps): "", "jukebox");
		taskRunner.execute(runnable, clearCallback);
	}

	public static String hashString(String message, String algorithm) {
		String hash;
		try {
			// If either exception occurs, the result is the Base64 of the message's UTF-8 bytes
			// with DEFAULT flags, which is not a digest.
			hash = HashUtils.md5(message, algorithm);
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException ex) {
			hash = Base64.encodeToString(Strings.encodeUtf8(message), Base64.DEFAULT);
		}
		return hash;
	}
}
