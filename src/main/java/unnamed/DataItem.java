package unnamed;

import android.net.Uri;

/**
 * Base class for items that notify a data change listener, identifying their data with an uri.
 */
public abstract class DataItem {
    /**
     * The effective listener.
     * Null until set.
     */
    private DataChangeListener listener;

    /**
     * Sets the listener to notify when data changes.
     *
     * @param listener The listener, or null to remove it
     */
    public final void setListener(DataChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Call to notify to the listener that data has changed, with the supplied reason.
     * If no listener has been set, call is ignored.
     *
     * @param reason The change reason
     */
    public final void notifyListener(int reason) {
        // Check we have a valid listener.
        if (listener != null) {
            // Shortcut by calling listener.
            listener.onDataChanged(reason, getUri(), getData());
        }
    }

    /**
     * Gets the uri to identity top-level data.
     *
     * @return An {@link android.net.Uri} that identifies the item.
     */
    public abstract Uri getUri();

    /**
     * Gets a subsequent object to identify data.
     *
     * @return An {@link Object} that is the data associated with the item.
     */
    public abstract Object getData();
}
