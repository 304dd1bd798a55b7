/*
 * Caches the audio queue's info values, such as position, UI position, shuffle, mod flag, repeat
 * mode and skips, and reacts when the provider reports changes. After register, the provider's
 * notifications for the infos URI or any infos/KEY child arrive on the main thread. A notification
 * for the whole table re-reads everything. A per-key notification re-reads only that value.
 * Position and UI position changes call overridable hooks, a repeat mode change notifies the
 * listeners, and the other values are cached without any callback.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.garlemex.core.apibreak.CoreLibDeprecated;

import java.util.LinkedList;
import java.util.List;

/**
 * Observes the changes of the audio queue infos.
 */
public class QueueChangeObserver extends ContentObserver {

    private static final String TAG = "ayx";
    private final TrackDatabase queueStore;

    public boolean shuffled = false;
    private boolean modEnabled = false;
    /**
     * These starting values differ from the -1 that the getters return on failure, so the first
     * refresh calls the hook unless the stored value is the same number.
     */
    private int position = -42;
    private int uiPosition = -666;
    private long skipsAvailable = -1;
    /**
     * Represents the current repeat mode selected
     */
    public Database repeatMode = new Database((byte) 0);

    /**
     * List of listeners for queue changes.
     */
    public final List<ChangeListener> listeners = new LinkedList<>();

    /**
     * Registers at once; with the one-argument constructor the caller must call register itself.
     */
    @Deprecated
    @CoreLibDeprecated(since = "0.21", willBeDeletedIn = "1.0")
    public QueueChangeObserver(Context context, TrackDatabase queueStore) {
        this(queueStore);
        register(context);
    }

    public QueueChangeObserver(TrackDatabase queueStore) {
        // The main-looper handler means onChange, the hooks and the listeners all run on the main
        // thread.
        super(new Handler(Looper.getMainLooper()));
        this.queueStore = queueStore;
    }

    /**
     * Listens to queue changes .
     */
    public interface ChangeListener {
        /**
         * Called whenever the queue change.
         */
        void onChanged();
    }

    /**
     * Registers itself for queue changes.
     */
    public final void register(Context context) {
        // notifyForDescendants is true, so changes to infos/KEY arrive with their own URI and can
        // be routed per key.
        context.getContentResolver().registerContentObserver(queueStore.getStore().infosUri, true, this);
    }

    @Override
    public final void onChange(boolean selfChange) {
        // Passes a null URI, which the two-argument version ignores, so notifications without a
        // URI change nothing.
        onChange(selfChange, null);
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        if (uri == null) {
            return;
        }
        // refreshAll does not read skipsAvailable, so a whole-table change leaves that value as it
        // was.
        if(queueStore.getStore().infosUri.equals(uri)) {
            refreshAll();
            return;
        }
        switch (queueStore.getStore().getUriMatcher().match(uri)) {
        case 101: // infos/*
            String key = uri.getLastPathSegment();
            switch (key) {
            case "POSITION":
                refreshPosition();
                break;
            case "UI_POSITION":
                refreshUiPosition();
                break;
            case "IS_MOD":
                refreshMod();
                break;
            case "IS_SHUFFLED":
                refreshShuffle();
                break;
            case "REPEAT_MODE":
                refreshRepeatMode();
                break;
            case "SKIPS_AVAILABLE":
                // Cached without a callback; it is -1 when the key is missing and 0 when the
                // stored value is not a number.
                skipsAvailable = queueStore.getLastUpdated();
                break;
            case "QUEUE_CLEARED":
                onQueueCleared();
                break;
            default:
                // nothing
                return;
            }
        }
    }

    /**
     * Force refreshes all the local values.
     */
    public final void refresh() {
        refreshAll();
    }

    /**
     * Repeat mode is read last, so listeners notified from it see the mod, position and shuffle
     * values already updated.
     */
    private void refreshAll() {
        refreshMod();
        refreshPositions();
        refreshShuffle();
        refreshRepeatMode();
    }

    private void refreshPositions() {
        refreshPosition();
        refreshUiPosition();
    }

    private void refreshShuffle() {
        shuffled = queueStore.isStale();
    }

    private void refreshRepeatMode() {
        Database oldMode = repeatMode;
        repeatMode = queueStore.getDatabase();
        // Compares references, so listeners fire only when getDatabase returns a different object.
        if (oldMode != repeatMode) {
            notifyListeners();
        }
    }

    private void refreshMod() {
        modEnabled = queueStore.isEmpty();
    }

    private void refreshPosition() {
        int oldPosition = position;
        position = queueStore.getRowCount();
        if (oldPosition != position) {
            onPositionChanged(position);
        }
    }

    private void refreshUiPosition() {
        int oldUiPosition = uiPosition;
        uiPosition = queueStore.getPendingCount();
        if (oldUiPosition != uiPosition) {
            onUiPositionChanged();
        }
    }

    /**
     * Returns {@code true} if mod is enabled.
     */
    public final boolean isModEnabled() {
        return modEnabled;
    }

    /**
     * Returns the position of the last played track in the queue.
     */
    public final int getPosition() {
        // Reads the provider on every call, so onPositionChanged may run on the caller's thread
        // before this returns.
        refreshPosition();
        return position;
    }

    /*
     * ---------------------------------------------------------------------------------------------
     * Internal stuff.
     * ---------------------------------------------------------------------------------------------
     */

    protected void onPositionChanged(int position) {
    }
    
    protected void onUiPositionChanged() { }

    protected void onQueueCleared() {
    }

    /**
     * Iterates the public list directly; listeners must not add or remove entries from inside
     * onChanged.
     */
    protected void notifyListeners() {
        for (ChangeListener listener : listeners) {
            listener.onChanged();
        }
    }

}
