/*
 * Binds an error layout to an ErrorBrick: an icon, three texts and an action layout are driven by
 * brick fields, and clicks on the bottom text and on the action layout go to the brick's
 * IntCallback. setVariable and onChangeModel set bits in mDirtyFlags, one bit per brick field.
 * executeBindings takes and clears those bits under the lock, reads only the brick fields whose
 * bits are set, and updates only the matching views. Bit 0x400 comes from invalidateAll and forces
 * every update, including the click listeners.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PlayerItemBinding extends PlayerItemBaseBinding implements IndexedClickForwarder.IndexedClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No view is found by id; all six slots are tagged views, which is why every tag is cleared
     * below.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags = -1;

    public PlayerItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, sViewsWithIds));
    }

    private PlayerItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 3 feeds primaryText and slot 2 secondaryText, so layout changes must keep that
        // pairing.
        super(bindingComponent, view, (ConstraintLayout) objArr[0], (AppCompatImageView) objArr[1], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[4], (LinearLayout) objArr[5]);
        this.rootLayout.setTag((Object) null);
        this.iconView.setTag((Object) null);
        this.primaryText.setTag((Object) null);
        this.secondaryText.setTag((Object) null);
        this.subText.setTag((Object) null);
        this.actionLayout.setTag((Object) null);
        setRootTag(view);
        this.mCallback1 = new IndexedClickForwarder(this, 1);
        this.mCallback2 = new IndexedClickForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x400 (1024) is part of every mask that executeBindings checks, so a full rebind
            // refreshes all views and reattaches both listeners.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        int intValue = i;
        // Only variable id 8 is accepted. A new brick sets bit 0x1, which is also part of every
        // value mask, so all views except the click listeners are refreshed.
        if (8 != intValue) {
            return false;
        }
        ErrorBrick errorBrick = (ErrorBrick) obj;
        updateRegistration(0, errorBrick);
        this.model = errorBrick;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        int i3 = i2;
        if (i != 0) {
            return false;
        }
        return onChangeModel(i3);
    }

    /**
     * Maps each brick field id to its own bit: 0 to 0x1, 76 to 0x2, 2 to 0x4, 82 to 0x8, 67 to
     * 0x10, 66 to 0x20, 75 to 0x40, 73 to 0x80, 69 to 0x100 and 74 to 0x200. Any other id returns
     * false and marks nothing.
     */
    private boolean onChangeModel(int i) {
        int i2 = i;
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i2 == 76) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i2 == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (i2 == 82) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (i2 == 67) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (i2 == 66) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (i2 == 75) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (i2 == 73) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (i2 == 69) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (i2 != 74) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The model is read once, so every value in this pass comes from the same brick.
        ErrorBrick errorBrick = this.model;
        int imageResId;
        int imageVisibility;
        int primaryTextVisibility;
        int subTextVisibility;
        int subTextIconResId;
        int secondaryTextResId;
        int actionVisibility;
        int primaryTextResId;
        int subTextResId;
        int secondaryTextVisibility;
        // 0x7ff covers every bit that leads to a view update. When none of them is set, all values
        // stay 0 and no mask check below passes.
        if ((0x7ffL & j) != 0L) {
            // The icon uses mask 0x403 (full rebind, new brick, or field 76). A null brick gives
            // resource id 0.
            long imageFlags = j & 0x403L;
            secondaryTextVisibility = 8;
            if (imageFlags != 0L) {
                if (errorBrick != null) {
                    imageResId = errorBrick.drawableRes;
                } else {
                    imageResId = 0;
                }
                // A resource id of 0 hides the icon with GONE (8), and any other id shows it with
                // VISIBLE (0). For example, drawableRes 0 gives imageVisibility 8.
                boolean noImage = imageResId == 0;
                if (imageFlags != 0L) {
                    if (noImage) {
                        j |= 0x1000L;
                    } else {
                        j |= 0x800L;
                    }
                }
                imageVisibility = noImage ? 8 : 0;
            } else {
                imageVisibility = 0;
                imageResId = 0;
            }
            // Mask 0x441 (field 75) selects buttonTextRes, which becomes subText's text.
            if ((j & 0x441L) != 0L && errorBrick != null) {
                subTextResId = errorBrick.buttonTextRes;
            } else {
                subTextResId = 0;
            }
            // Mask 0x421 (field 66): descriptionVisible sets primaryText's visibility, and a null
            // brick counts as false, which hides it.
            long primaryVisibleFlags = j & 0x421L;
            if (primaryVisibleFlags != 0L) {
                boolean primaryTextVisible;
                if (errorBrick != null) {
                    primaryTextVisible = errorBrick.descriptionVisible;
                } else {
                    primaryTextVisible = false;
                }
                if (primaryVisibleFlags != 0L) {
                    if (primaryTextVisible) {
                        j |= 0x40000L;
                    } else {
                        j |= 0x20000L;
                    }
                }
                primaryTextVisibility = primaryTextVisible ? 0 : 8;
            } else {
                primaryTextVisibility = 0;
            }
            // Mask 0x481 (field 73): secondaryActionVisible sets subText's visibility, and a null
            // brick hides it.
            long subVisibleFlags = j & 0x481L;
            if (subVisibleFlags != 0L) {
                boolean subTextVisible;
                if (errorBrick != null) {
                    subTextVisible = errorBrick.secondaryActionVisible;
                } else {
                    subTextVisible = false;
                }
                if (subVisibleFlags != 0L) {
                    if (subTextVisible) {
                        j |= 0x10000L;
                    } else {
                        j |= 0x8000L;
                    }
                }
                subTextVisibility = subTextVisible ? 0 : 8;
            } else {
                subTextVisibility = 0;
            }
            // Mask 0x501 (field 69) gives subText's start drawable from buttonDrawableRes; mask
            // 0x405 (field 2) gives secondaryText's text from titleRes.
            subTextIconResId = (j & 0x501L) != 0L && errorBrick != null ? errorBrick.buttonDrawableRes : 0;
            secondaryTextResId = (j & 0x405L) != 0L && errorBrick != null ? errorBrick.titleRes : 0;
            // Mask 0x601 (field 74): displaySecondaryAction shows or hides the whole action
            // layout.
            long actionVisibleFlags = j & 0x601L;
            if (actionVisibleFlags != 0L) {
                boolean actionVisible;
                if (errorBrick != null) {
                    actionVisible = errorBrick.displaySecondaryAction;
                } else {
                    actionVisible = false;
                }
                if (actionVisibleFlags != 0L) {
                    if (actionVisible) {
                        j |= 0x4000L;
                    } else {
                        j |= 0x2000L;
                    }
                }
                actionVisibility = actionVisible ? 0 : 8;
            } else {
                actionVisibility = 0;
            }
            // Mask 0x409 (field 82): secondaryTextVisibility keeps its preset 8 unless
            // titleVisible is true, so a null brick leaves it hidden.
            long secondaryVisibleFlags = j & 0x409L;
            if (secondaryVisibleFlags != 0L) {
                boolean secondaryTextVisible;
                if (errorBrick != null) {
                    secondaryTextVisible = errorBrick.titleVisible;
                } else {
                    secondaryTextVisible = false;
                }
                if (secondaryVisibleFlags != 0L) {
                    if (secondaryTextVisible) {
                        j |= 0x100000L;
                    } else {
                        j |= 0x80000L;
                    }
                }
                if (secondaryTextVisible) {
                    secondaryTextVisibility = 0;
                }
            } else {
                secondaryTextVisibility = 0;
            }
            // Mask 0x411 (field 67) gives primaryText's text from descriptionRes.
            if ((j & 0x411L) != 0L && errorBrick != null) {
                primaryTextResId = errorBrick.descriptionRes;
            } else {
                primaryTextResId = 0;
            }
        } else {
            primaryTextResId = 0;
            imageVisibility = 0;
            secondaryTextVisibility = 0;
            subTextResId = 0;
            secondaryTextResId = 0;
            actionVisibility = 0;
            imageResId = 0;
            primaryTextVisibility = 0;
            subTextVisibility = 0;
            subTextIconResId = 0;
        }
        // Each view property is written only when its mask matches. For example, a change to field
        // 74 alone leaves j at 0x200, so only the action layout's visibility is set.
        if ((j & 0x403L) != 0L) {
            ViewExtensionsKt.setImageResourceId(this.iconView, imageResId);
            this.iconView.setVisibility(imageVisibility);
        }
        if ((j & 0x411L) != 0L) {
            this.primaryText.setText(primaryTextResId);
        }
        if ((j & 0x421L) != 0L) {
            this.primaryText.setVisibility(primaryTextVisibility);
        }
        if ((j & 0x405L) != 0L) {
            this.secondaryText.setText(secondaryTextResId);
        }
        if ((0x409L & j) != 0L) {
            this.secondaryText.setVisibility(secondaryTextVisibility);
        }
        // Listeners are attached only on a full rebind, since the forwarder objects never change.
        if ((0x400L & j) != 0L) {
            this.subText.setOnClickListener(this.mCallback1);
            this.actionLayout.setOnClickListener(this.mCallback2);
        }
        if ((j & 0x441L) != 0L) {
            this.subText.setText(subTextResId);
        }
        if ((0x481L & j) != 0L) {
            this.subText.setVisibility(subTextVisibility);
        }
        if ((0x501L & j) != 0L) {
            ViewExtensionsKt.setStartDrawable(this.subText, subTextIconResId);
        }
        if ((j & 0x601L) != 0L) {
            this.actionLayout.setVisibility(actionVisibility);
        }
    }

    @Override // unnamed.IndexedClickForwarder.IndexedClickCallback
    public final void onItemClick(int i, View view) {
        boolean z = false;
        // Index 1, the subText click, passes the brick's actionType to the handler.
        if (i == 1) {
            ErrorBrick errorBrick = this.model;
            if (errorBrick != null) {
                z = true;
            }
            if (z) {
                IntCallback intCallback = errorBrick.actionHandler;
                if (intCallback != null) {
                    intCallback.onValue(errorBrick.actionType);
                }
            }
        } else if (i == 2) {
            // Index 2, the action layout click, always passes 3 rather than actionType; a null
            // brick or handler makes the click do nothing.
            ErrorBrick errorBrick2 = this.model;
            if (errorBrick2 != null) {
                z = true;
            }
            if (z) {
                IntCallback intCallback2 = errorBrick2.actionHandler;
                if (intCallback2 != null) {
                    intCallback2.onValue(3);
                }
            }
        }
    }
}
