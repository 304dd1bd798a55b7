package unnamed;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;
import androidx.core.util.Pools;

/**
 * Manage span of items in provided {@link GridLayoutManager} based on the given {@link LegoAdapterCallbacks}.
 * {@link GridSpanManager} serves as the glue between an active {@link LegoAdapterCallbacks} and a {@link RecyclerView} with a
 * {@link GridLayoutManager}. It caches item decoration information in a {@link ItemDecorInfo} and will invalidate
 * the items being displayed in the view when the view would update.
 */
public final class GridSpanManager implements LegoAdapterCallbacks.Listener {

    /**
     * Holds up to 50 released instances. acquire creates one when the pool is empty and always
     * resets it, so a reused object carries no stale fields.
     */
    private final Pools.Pool<ItemDecorInfo> itemInfoPool = new Pools.SimplePool<ItemDecorInfo>(50) {
        @Override
        public final ItemDecorInfo acquire() {
            ItemDecorInfo instance = super.acquire();
            if (instance == null) {
                instance = new ItemDecorInfo();
            }
            instance.reset();
            return instance;
        }
    };
    private final GridLayoutManager layoutManager;
    private final RecyclerView recyclerView;

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup;
    LegoAdapterCallbacks strategy;
    /**
     * -1 never equals a span count set below, so the first onChanged always clears a strategy that
     * is set.
     */
    private int lastSpanState = -1;
    /**
     * Info stays cached per view holder until onViewBound releases it.
     */
    private Map<RecyclerView.ViewHolder, ItemDecorInfo> infoMap = new HashMap<>();
    /**
     * Last measured width; 0 until the first layout change.
     */
    int width = 0;

    public GridSpanManager(RecyclerView recyclerView) {
        this(recyclerView, new GridLayoutManager(recyclerView.getContext(), 1));
    }

    private GridSpanManager(RecyclerView recyclerView, GridLayoutManager layoutManager) {
        this.recyclerView = recyclerView;
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only a width change triggers onChanged; relayouts at the same width do not.
                if (width != GridSpanManager.this.recyclerView.getMeasuredWidth()) {
                    width = GridSpanManager.this.recyclerView.getMeasuredWidth();
                    onChanged();
                }
            }
        });
        this.layoutManager = layoutManager;
        this.spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override public final int getSpanSize(int position) {
                // A single column, or no strategy, gives every item one span.
                if (layoutManager.getSpanCount() == 1 || strategy == null) {
                    return 1;
                }
                return strategy.spanSizeFor(layoutManager.getSpanCount(), position);
            }
        };
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        recyclerView.setLayoutManager(layoutManager);
    }

    private int availableWidth() {
        return width - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
    }

    /**
     * The strategy must not be null. The old one is detached first so it stops notifying this
     * manager, and the new one is told at once that its data changed.
     */
    public final void setStrategy(LegoAdapterCallbacks strategy) {
        if (this.strategy != null) {
            this.strategy.removeListener(this);
        }
        this.strategy = strategy;
        strategy.addListener(this);
        strategy.notifyDataChanged();
    }

    /**
     * Get {@link ItemDecorInfo} for the given {@link View}
     *
     * @param view The {@link View} to get info about (it should be a child of the {@link RecyclerView} passed into the constructor of {@link GridSpanManager})
     */
    public final ItemDecorInfo getItemInfo(View view) {
        // Returns null when no strategy is set or the position is not known yet; callers must skip
        // the item then.
        if (strategy == null) {
            return null;
        }

        final RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
        ItemDecorInfo info = infoMap.get(viewHolder);

        if (info == null) {
            // Not cached yet: compute it from the view holder's adapter position.
            final int adapterPosition = viewHolder.getAdapterPosition();
            if (adapterPosition < 0) {
                // The adapter position is not available yet, so we cannot get the item decoration information.
                return null;
            }
            // Create new item decoration information.
            info = itemInfoPool.acquire();
            info.spanCount = layoutManager.getSpanCount();
            info.spanIndex = spanSizeLookup.getSpanIndex(adapterPosition, info.spanCount);
            info.spanSize = spanSizeLookup.getSpanSize(adapterPosition);
            // Fills the item decoration information.
            strategy.bindViewHolder(info, adapterPosition);
            infoMap.put(viewHolder, info);
        }

        return info;
    }

    // Implementation of the LegoAdapterCallbacks.Listener
    @Override
    public final void onChanged() {
        // Before the first layout the width is 0, so nothing changes.
        if (availableWidth() <= 0) {
            return;
        }
        int newState;
        if (strategy != null) {
            // The span count is 420 with a strategy and 1 without. The strategy is cleared only
            // when this value changes.
            newState = 420;
        } else {
            newState = 1;
        }
        if (strategy != null && newState != lastSpanState) {
            strategy.clear();
        }
        lastSpanState = newState;
        layoutManager.setSpanCount(newState);
        // Posted so it runs after the current layout or callback finishes.
        recyclerView.post(new Runnable() {
            @Override public final void run() {
                layoutManager.requestLayout();
            }
        });
    }


    // Implementation of the LegoAdapterCallbacks.Listener
    @Override
    public final void onViewBound(RecyclerView.ViewHolder viewHolder) {
        // The holder is being rebound, so its cached info may describe an old position. Dropping
        // it makes the next lookup recompute.
        final ItemDecorInfo info = infoMap.get(viewHolder);
        if (info != null) {
            // Release the item decoration information.
            infoMap.remove(viewHolder);
            itemInfoPool.release(info);
        }
    }
}
