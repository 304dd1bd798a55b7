/*
 * Binds a MosaicCardViewModel to a card with six cover slots, a title, a subtitle and a play
 * button. setItem registers the item for observation, and each observed property change sets its
 * own dirty bit. executeBindings then rereads only the affected fields and pushes them to the
 * views. A null title or subtitle hides that view. Clicks on the cover view and the play button go
 * through two ClickHandler instances, which are attached on a full pass.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cards.LargeCardWithMosaicCoversView;
import com.garlemex.uikit.cards.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.Observable;

public final class LargeCardWithMosaicCoversBindingImpl extends LargeCardWithMosaicCoversBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four layout ids that carry no binding tag are found by id and placed in binding slots 4
        // to 7; slots 0 to 3 come from tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.large_card_with_mosaic_covers_constraintlayout, 4);
        sViewsWithIds.put(R.id.large_card_with_mosaic_covers_image_container, 5);
        sViewsWithIds.put(R.id.large_card_with_mosaic_covers_mask, 6);
        sViewsWithIds.put(R.id.text_area_guideline, 7);
    }

    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Handler id 1 serves the cover view and id 2 serves the play button, as executeBindings
     * attaches them.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit meanings: 0x1 is the item, 0x2 is contentDescription, 0x4 to 0x80 are cover1 to cover6,
     * 0x100 is playingState, 0x200 is subtitle, 0x400 is title, 0x800 is playButtonText, and
     * 0x1000 is a full pass.
     */
    private long mDirtyFlags = -1;

    public LargeCardWithMosaicCoversBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds))
;
    }
    private LargeCardWithMosaicCoversBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 
            (com.garlemex.uikit.widgets.views.SquarePlayButton) bindings[3]
            , (com.garlemex.uikit.cards.LargeCardWithMosaicCoversView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (TextView) bindings[1]
            );
        this.playButton.setTag(null);
        this.coverView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the full-pass bit, and every view-update mask in executeBindings
                // includes it.
                mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (CardBindingIds.item == variableId) {
            setItem((MosaicCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(MosaicCardViewModel Item) {
        // Registers the item at local field 0 so its property changes reach onFieldChange.
        updateRegistration(0, (Observable) Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CardBindingIds.item);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item, is observed; other ids return false.
        switch (localFieldId) {
        case 0 :
            return onChangeItemFields(fieldId);
        }
        return false;
    }
    private boolean onChangeItemFields(int fieldId) {
        // _all sets 0x1, which every read mask includes, so all fields are reread. Each named
        // property sets a single bit; for example, a subtitle change sets 0x200 and reruns only
        // the subtitle text and visibility.
        if (fieldId == CardBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == CardBindingIds.contentDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == CardBindingIds.cover1) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == CardBindingIds.cover2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == CardBindingIds.cover3) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == CardBindingIds.cover4) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == CardBindingIds.cover5) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == CardBindingIds.cover6) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == CardBindingIds.playingState) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == CardBindingIds.subtitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == CardBindingIds.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == CardBindingIds.playButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MosaicCardViewModel item = mItem;
        CoverImage itemCover1 = null;
        CoverImage itemCover2 = null;
        CoverImage itemCover3 = null;
        CoverImage itemCover4 = null;
        CoverImage itemCover5 = null;
        CoverImage itemCover6 = null;
        CharSequence itemTitle = null;
        int titleVisibility = 0;
        CharSequence itemContentDescription = null;
        CharSequence itemSubtitle = null;
        int subtitleVisibility = 0;
        CharSequence itemPlayButtonText = null;
        int itemPlayingState = 0;

        // 0x1fff spans every input bit. When none is set, the reads are skipped and all locals
        // keep their defaults.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // 0x10fd joins the item bit, cover1 to cover6 (0x4 to 0x80) and the full pass. A
            // change to any one cover therefore rereads and resends all six.
            if ((dirtyFlags & 0x10fdL) != 0) {
                if (item != null) {
                    itemCover1 = item.cover1;
                    itemCover2 = item.cover2;
                    itemCover3 = item.cover3;
                    itemCover4 = item.cover4;
                    itemCover5 = item.cover5;
                    itemCover6 = item.cover6;
                }
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                if (item != null) {
                    itemTitle = item.title;
                }
                // With a null item the title stays null, so the view is hidden. Bits 0x4000 and
                // 0x2000 only record the branch taken in the local copy.
                if (itemTitle != null) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
                // the title is hidden when there is no text
                titleVisibility = itemTitle != null ? View.VISIBLE : View.GONE;
            }
            // Mask 0x1003 adds the contentDescription bit 0x2 to the item and full-pass bits.
            if ((dirtyFlags & 0x1003L) != 0) {
                if (item != null) {
                    itemContentDescription = item.contentDescription;
                }
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                if (item != null) {
                    itemSubtitle = item.subtitle;
                }
                if (itemSubtitle != null) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
                // the subtitle is hidden when there is no text
                subtitleVisibility = itemSubtitle != null ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                if (item != null) {
                    itemPlayButtonText = item.playButtonText;
                }
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                if (item != null) {
                    itemPlayingState = item.playingState;
                }
            }
        }

        if ((dirtyFlags & 0x1801L) != 0) {
            // The play button's label comes from playButtonText through the TextView adapter.
            TextViewBindingAdapter.setText(this.playButton, itemPlayButtonText);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            this.playButton.setOnClickListener(mCallback2);
            this.coverView.setOnClickListener(mCallback1);
        }
        // Content descriptions need API level 4 or higher.
        if ((dirtyFlags & 0x1003L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.coverView.setContentDescription(itemContentDescription);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            LargeCardWithMosaicCoversView.applyPlayingState(this.coverView, itemPlayingState);
        }
        if ((dirtyFlags & 0x10fdL) != 0) {
            // All six covers are passed in one call, in slot order.
            LargeCardWithMosaicCoversView.setCovers(this.coverView, itemCover1, itemCover2, itemCover3, itemCover4, itemCover5, itemCover6);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            // Text and visibility change together. A null title sets null text and GONE, while an
            // empty string still counts as present and stays VISIBLE.
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            // Same rule as the title: a null subtitle gives GONE; any non-null value, even an
            // empty one, gives VISIBLE.
            TextViewBindingAdapter.setText(this.subtitleView, itemSubtitle);
            this.subtitleView.setVisibility(subtitleVisibility);
        }
    }
}
