/*
 * Binds a CellWithUserView cell and its cover, badge, icon, leftText and rightText views to
 * thirteen variables. Each setter stores its value in an inherited field, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and pushes
 * only the affected values into the views. Bit 0x2000 is set by invalidateAll and is part of every
 * mask tested there, and passes carrying it are the only ones that attach the click and long-click
 * listeners. mDirtyFlags is shared between the setters and the binding pass and is read or written
 * only under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.CellWithUserView;
import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;

public final class CellWithUserViewBindingImpl extends CellWithUserBinding implements CellClickListener.ClickHandler, CellLongClickListener.LongClickHandler {
    // Views to Bind
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Bits of the variables changed since the last binding pass
    private long mDirtyFlags = -1L;

    /**
     * Click listeners are created once in the constructor with ids 1, 3 and 4; on a full rebind
     * executeBindings attaches them to cell, cover and icon respectively.
     */
    private final View.OnClickListener mClickCallback1;
    private final View.OnClickListener mClickCallback3;
    private final View.OnClickListener mClickCallback4;
    /**
     * Attached to cell on a full rebind; it is built with this binding as its handler, whose
     * isLongClickEnabled consults mLabel.
     */
    private final View.OnLongClickListener mLongClickCallback;

    /**
     * mapBindings collects the layout's bound views into a six-slot array, indexed 0 to 5, which
     * the private constructor casts into the typed view fields.
     */
    public CellWithUserViewBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CellWithUserViewBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (CellWithUserView) bindings[0], (ForegroundImageView) bindings[4],
                (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[5],
                (ItemTextLayout) bindings[3], (ItemTextLayout) bindings[2]);
        // Throws early when no DataBindingComponent was supplied, because executeBindings calls
        // mBindingComponent.getImageLoader2() to load the badge image.
        ensureBindingComponentIsNotNull(ImageLoader2.class);
        // Clears the tags that mapBindings used to locate each view.
        this.cell.setTag(null);
        this.cover.setTag(null);
        this.badge.setTag(null);
        this.icon.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        this.mLongClickCallback = new CellLongClickListener(this);
        this.mClickCallback4 = new CellClickListener(this, 4);
        this.mClickCallback3 = new CellClickListener(this, 3);
        this.mClickCallback1 = new CellClickListener(this, 1);

        // Kept last so the first full pass it schedules finds every listener field already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2000 alone; every mask in executeBindings includes
            // that bit, so the next pass refreshes all views and attaches the listeners.
            this.mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any variable bit or the full-rebind bit is waiting for a pass.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Routes a variable id to one setter and returns false for ids this layout does not
        // declare. Integer and Boolean values are unboxed, so null for those ids throws
        // NullPointerException and a value of another type throws ClassCastException.
        boolean variableSet = true;
        if (BR.uiState == variableId) {
            setQuantity(((Integer) variable).intValue());
        } else if (BR.itemActions == variableId) {
            setState((Marker) variable);
        } else if (BR.playerState == variableId) {
            setOrder(((Integer) variable).intValue());
        } else if (BR.cellBadge == variableId) {
            setCallback((CellBadge) variable);
        } else if (BR.itemPresenter == variableId) {
            setLabel((Condition2) variable);
        } else if (BR.imageSource == variableId) {
            setUser((StreamRequest) variable);
        } else if (BR.title == variableId) {
            setTitle((CharSequence) variable);
        } else if (BR.viewState == variableId) {
            setViewModel((Tuple) variable);
        } else if (BR.count == variableId) {
            setCount(((Integer) variable).intValue());
        } else if (BR.selected == variableId) {
            setSelected(((Boolean) variable).booleanValue());
        } else if (BR.subtitle == variableId) {
            setSubtitle((CharSequence) variable);
        } else if (BR.enabled == variableId) {
            setEnabled(((Boolean) variable).booleanValue());
        } else if (BR.progress == variableId) {
            setVisibility(((Integer) variable).intValue());
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuantity(final int size) {
        // Every setter follows the same order: write the field, set its bit under the lock, notify
        // observers, then request a rebind, so a pass that sees the bit also sees the value. Bit
        // 0x1 (mSize) feeds CellWithUserView.bindUIState.
        this.mSize = size;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }

    @Override
    public void setState(final Marker state) {
        this.mState = state;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.itemActions);
        super.requestRebind();
    }

    @Override
    public void setOrder(final int count) {
        // Bit 0x4 (mCount) decides cover visibility and is also the first value handed to
        // bindState.
        this.mCount = count;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.playerState);
        super.requestRebind();
    }

    @Override
    public void setCallback(final CellBadge callback) {
        this.mCallback = callback;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.cellBadge);
        super.requestRebind();
    }

    @Override
    public void setLabel(final Condition2 label) {
        this.mLabel = label;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    public void setUser(final StreamRequest user) {
        // Bit 0x20 reloads the badge image from mUserData.
        this.mUserData = user;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.imageSource);
        super.requestRebind();
    }

    @Override
    public void setTitle(final CharSequence title) {
        // Bit 0x40 rebinds the text of rightText.
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final Tuple item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public void setCount(final int order) {
        // Bit 0x100 (mOrder) decides icon visibility.
        this.mOrder = order;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setSelected(final boolean selected) {
        // Bit 0x200 is one of bindState's four inputs, together with 0x4, 0x800 and 0x1000.
        this.mSelected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(final CharSequence subtitle) {
        // Bit 0x400 drives both the visibility and the text of leftText.
        this.mSubtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setEnabled(final boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setVisibility(final int quantity) {
        this.mQuantity = quantity;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass leaves its bit in place for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final int size = this.mSize;
        final int order = this.mCount;
        final StreamRequest item = this.mUserData;
        final CharSequence rightText = this.mTitle;
        final int order2 = this.mOrder;
        final boolean checked = this.mSelected;
        final CharSequence leftText = this.mSubtitle;
        final boolean selected = this.mEnabled;
        final int quantity = this.mQuantity;

        // These use View constants: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE. Each value is
        // applied only under the same mask that computed it.
        int coverVisibility = 0;
        int iconVisibility = 0;
        int leftTextVisibility = 0;

        // Only the bindings whose variables changed are applied below
        if ((dirtyFlags & 0x3A04L) != 0) {
            if ((dirtyFlags & 0x2004L) != 0) {
                final boolean hasOrder = order != 0;
                if ((dirtyFlags & 0x2004L) != 0) {
                    if (hasOrder) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // Example: setOrder(0) sets bit 0x4, hasOrder is false and cover becomes GONE (8);
                // any non-zero order shows it.
                coverVisibility = hasOrder ? 0 : 8;
            }
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            final boolean singleOrder = order2 == 1;
            if ((dirtyFlags & 0x2100L) != 0) {
                if (singleOrder) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // The icon shows only when mOrder is exactly 1; for 0 or 2 it is INVISIBLE (4) and
            // keeps its space in the layout.
            iconVisibility = singleOrder ? 0 : 4;
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            final boolean hasLeftText = leftText != null;
            if ((dirtyFlags & 0x2400L) != 0) {
                if (hasLeftText) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // A null subtitle hides leftText with GONE, while an empty but non-null one still
            // shows it.
            leftTextVisibility = (hasLeftText ? 0 : 8);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Listeners are attached only on a full rebind; later variable changes never reattach
            // them.
            this.cell.setOnClickListener(this.mClickCallback1);
            this.cell.setOnLongClickListener(this.mLongClickCallback);
            this.cover.setOnClickListener(this.mClickCallback3);
            this.icon.setOnClickListener(this.mClickCallback4);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            CellWithUserView.bindUIState(this.cell, size);
        }
        if ((dirtyFlags & 0x3A04L) != 0) {
            // Argument sources: order is mCount (setOrder), checked is mSelected (setSelected),
            // selected is mEnabled (setEnabled) and quantity is mQuantity (setVisibility).
            CellWithUserView.bindState(this.cell, order, checked, selected, quantity);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            this.cover.setVisibility(coverVisibility);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            // Loads mUserData, set by setUser, into the badge view through the ImageLoader2
            // supplied by the binding component.
            mBindingComponent.getImageLoader2().load(this.badge, item, false, false, null, null);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            this.icon.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            this.leftText.setVisibility(leftTextVisibility);
            ItemTextLayout.bindText(this.leftText, leftText);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            ItemTextLayout.bindText(this.rightText, rightText);
        }
    }

    @Override
    public boolean isLongClickEnabled() {
        final Condition2 label = this.mLabel;
        // A null mLabel disables long click; otherwise label.check() is evaluated on each call
        // rather than cached from a binding pass.
        return (label != null) ? label.check() : false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always reports that no field change was handled, so no observable-field callback
        // triggers a rebind here.
        return false;
    }
}
