package unnamed;

import androidx.recyclerview.widget.DiffUtil;

public final class BrickDiffCallback extends DiffUtil.Callback {
    private final BrickIndex oldIndex;

    private final BrickIndex newIndex;

    /**
     * Positions are global across all bricks, so the sizes come from itemCount.
     */
    @Override
    public int getOldListSize() {
        return this.oldIndex.itemCount;
    }

    @Override
    public int getNewListSize() {
        return this.newIndex.itemCount;
    }

    /**
     * Items match only when both layout resource and identifier are equal. Either item's
     * identifier may be null.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        BindingItem oldItem = this.oldIndex.getItem(oldItemPosition);
        BindingItem newItem = this.newIndex.getItem(newItemPosition);

        if (oldItem.getLayoutRes() != newItem.getLayoutRes()) {
            return false;
        } else {
            Object o = oldItem.getIdentifier();
            return o == null ? newItem.getIdentifier() == null : o.equals(newItem.getIdentifier());
        }
    }

    /**
     * Called for items that are the same: the item is bound again unless it equals the old one.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return this.oldIndex.getItem(oldItemPosition).equals(this.newIndex.getItem(newItemPosition));
    }

    public BrickDiffCallback(BrickIndex oldIndex, BrickIndex newIndex) {
        this.oldIndex = oldIndex;
        this.newIndex = newIndex;
    }
}
