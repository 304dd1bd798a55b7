/*
 * Applies the row's values through dirty bits: setVariable marks 1 for visible, 2 for item, 4 for
 * content description, 8 for subtitle and 16 for label, and invalidateAll sets 32. executeBindings
 * updates each view only when its own bit or bit 32 is set, and attaches the click listener only
 * on the bit-32 pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LabelledItemBindingImpl
extends LabelledItemBinding
implements ClickListenerImpl.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback1;
    // Bit set of the bindings that still have to be executed.
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public LabelledItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Four bound views: root (0), secondary text (1), primary text (2) and icon (3).
        this(dataBindingComponent, view, LabelledItemBindingImpl.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private LabelledItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] arrobject) {
        super(dataBindingComponent, view, (AppCompatImageView)arrobject[3], (AppCompatTextView)arrobject[2], (AppCompatTextView)arrobject[1]);
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout)arrobject[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.setRootTag(view);
        // Created once here and attached to the root only on the full pass.
        this.mCallback1 = new ClickListenerImpl(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there are never field changes to report.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean visible = this.visible;
        CharSequence contentDescription = this.contentDescription;
        CharSequence subtitle = this.subtitle;
        CharSequence label = this.label;
        int labelVisibility = 0;
        int iconVisibility;
        // 0x21 is the visible bit or a full pass; 0x200 and 0x100 only record in the local copy
        // whether visible was true.
        if ((dirtyFlags & 0x21L) != 0L) {
            if (visible) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            // Hidden means View.GONE (8), so the icon takes no layout space.
            iconVisibility = visible ? 0 : 8;
        } else {
            iconVisibility = 0;
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            // A null label hides the primary text with GONE, while an empty but non-null label
            // stays visible.
            boolean hasLabel = label != null;
            if (hasLabel) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            if (!hasLabel) {
                labelVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            this.icon.setVisibility(iconVisibility);
        }
        // setContentDescription needs API 4, so older builds skip it.
        if ((dirtyFlags & 0x24L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.rootLayout.setContentDescription(contentDescription);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            this.rootLayout.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, label);
            this.primaryText.setVisibility(labelVisibility);
        }
        // The subtitle is set even when null, and the secondary text's visibility is never changed
        // here.
        if ((dirtyFlags & 0x28L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryText, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is the full-pass bit; assigning it drops other pending bits, each of which is
            // tested together with 32.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        if (brs.e == n) {
            // Unboxing means a null Boolean throws NullPointerException.
            this.visible = (Boolean)object;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(brs.e);
            super.requestRebind();
            return true;
        }
        if (brs.g == n) {
            this.item = (IntCallback)object;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(brs.g);
            super.requestRebind();
            return true;
        }
        if (brs.d == n) {
            this.contentDescription = (CharSequence)object;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(brs.d);
            super.requestRebind();
            return true;
        }
        if (brs.c == n) {
            this.subtitle = (CharSequence)object;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(brs.c);
            super.requestRebind();
            return true;
        }
        if (brs.f == n) {
            this.label = (CharSequence)object;
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            this.notifyPropertyChanged(brs.f);
            super.requestRebind();
            return true;
        }
        // Unknown ids return false so the caller knows the variable does not belong to this
        // layout.
        return false;
    }
}
