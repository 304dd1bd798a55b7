/*
 * Base for list items that compare by content: equality and hashing use the title, subtitle,
 * pinned flag, uri and visibility from the abstract getters, plus the private items list. Two
 * instances of different subclasses with the same values are therefore equal. Data-change
 * callbacks this item receives as a DataChangeListener are passed on to the listener given to
 * setListener, which is held through a weak reference so this item does not keep it alive.
 */
package unnamed;

import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Base Item forwarding data changes to a weakly referenced listener.
 */
public abstract class BaseItem implements DataChangeListener {

    /**
     * The listener to notify.
     */
    private WeakReference<DataChangeListener> listenerRef;

    /**
     * The items of this item, taken into account by {@link #equals(Object)} and {@link #hashCode()}.
     */
    private final List<DataItem> items = new ArrayList<DataItem>();

    public BaseItem() {

    }

    /**
     * Sets the listener to notify when data changes; it is held weakly.
     */
    public final void setListener(DataChangeListener listener) {
        listenerRef = new WeakReference<DataChangeListener>(listener);
    }

    @Override
    public final void onDataChanged(int reason, Uri uri, Object data) {

        // Both checks are needed: either no listener was ever set or the listener has already been
        // collected, and in either case the change is dropped.
        if ((listenerRef != null) && (listenerRef.get() != null)) {
            listenerRef.get().onDataChanged(reason, uri, data);
        }
    }

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract Boolean isPinned();

    public abstract Uri getUri();

    public abstract Boolean isVisible();

    @Override
    public boolean equals(Object other) {
        boolean result = false;

        if (other == this) {
            result = true;
        } else if (other instanceof BaseItem) {
            final BaseItem item = (BaseItem) other;
            result = ObjectEquality.equal(getTitle(), item.getTitle())
                    && ObjectEquality.equal(getSubtitle(), item.getSubtitle())
                    && ObjectEquality.equal(isPinned(), item.isPinned())
                    && ObjectEquality.equal(getUri(), item.getUri())
                    && ObjectEquality.equal(isVisible(), item.isVisible())
                    && items.equals(item.items);
        }

        return result;
    }

    @Override
    public int hashCode() {
        final int prime = 1000003;
        int result = 1;
        // Since * binds tighter than ^, each step is (result * prime) XOR the value's hash, with
        // null counted as 0 and int overflow wrapping; for example, a null title gives 1 * 1000003
        // ^ 0 = 1000003.
        result = result * prime ^ (getTitle() == null ? 0 : getTitle().hashCode());
        result = result * prime ^ (getSubtitle() == null ? 0 : getSubtitle().hashCode());
        result = result * prime ^ (isPinned() == null ? 0 : isPinned().hashCode());
        result = result * prime ^ (getUri() == null ? 0 : getUri().hashCode());
        result = result * prime ^ (isVisible() == null ? 0 : isVisible().hashCode());
        return result * prime ^ items.hashCode();
    }
}
