/*
 * Wraps another PagerAdapter and forwards every pager callback to it, so a subclass can override
 * only the non-final calls (item creation and destruction, primary item, item position, page title
 * and width). Data-set notifications travel in a loop: notifyDataSetChanged asks the delegate to
 * notify, the DelegateObserver registered on the delegate in the constructor hears it, and
 * dispatchDataSetChanged then runs the base PagerAdapter notification for this wrapper. Observers
 * registered on the wrapper are actually added to the delegate.
 */
package unnamed;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Implementation of {@link BasePagerAdapter} that forwards its calls to a delegate.
 */
public class DelegatingPagerAdapter extends PagerAdapter {
    public final PagerAdapter delegate;

    /**
     * Class used to relay the data set changes notifications.
     */
    static final class DelegateObserver extends DataSetObserver {
        final DelegatingPagerAdapter owner;

        private DelegateObserver(DelegatingPagerAdapter owner) {
            this.owner = owner;
        }

        @Override
        public void onChanged() {
            if (owner != null) {
                owner.dispatchDataSetChanged();
            }
        }

        @Override
        public void onInvalidated() {
            // An invalidation is handled exactly like a change: the wrapper is told to refresh.
            onChanged();
        }
    }

    /**
     * Create a new pager adapter that delegates to the supplied adapter
     *
     * @param delegate Delegate to use to perform some methods.
     */
    public DelegatingPagerAdapter(PagerAdapter delegate) {
        // Store and register ourselves
        this.delegate = delegate;
        // Registered once and never removed, so the delegate keeps this wrapper reachable for as
        // long as the delegate lives; a null delegate fails here with a NullPointerException.
        this.delegate.registerDataSetObserver(new DelegateObserver(this));
    }

    @Override
    public final int getCount() {
        return this.delegate.getCount();
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        this.delegate.startUpdate(container);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return this.delegate.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        this.delegate.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        this.delegate.setPrimaryItem(container, position, object);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        this.delegate.finishUpdate(container);
    }

    /**
     * Legacy View-typed overloads forward to the delegate's matching overloads, so both call
     * styles reach the same code.
     */
    @Override
    @Deprecated
    public Object instantiateItem(View container, int position) {
        return this.delegate.instantiateItem(container, position);
    }

    @Override
    @Deprecated
    public void destroyItem(View container, int position, Object object) {
        this.delegate.destroyItem(container, position, object);
    }

    @Override
    @Deprecated
    public void setPrimaryItem(View container, int position, Object object) {
        this.delegate.setPrimaryItem(container, position, object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return this.delegate.isViewFromObject(view, object);
    }

    @Override
    public final Parcelable saveState() {
        return this.delegate.saveState();
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
        this.delegate.restoreState(state, loader);
    }

    @Override
    public int getItemPosition(Object object) {
        return this.delegate.getItemPosition(object);
    }

    @Override
    public final void notifyDataSetChanged() {
        this.delegate.notifyDataSetChanged();
    }

    final void dispatchDataSetChanged() {
        // Calls the base implementation rather than the overridden notifyDataSetChanged, which
        // would go back to the delegate and start the notification cycle again.
        super.notifyDataSetChanged();
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        // Observers land on the delegate, so they hear the delegate's own change events, not
        // dispatchDataSetChanged.
        this.delegate.registerDataSetObserver(observer);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        this.delegate.unregisterDataSetObserver(observer);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.delegate.getPageTitle(position);
    }

    @Override
    public float getPageWidth(int position) {
        return this.delegate.getPageWidth(position);
    }
}
