/*
 * Binds a user card's four views to eight variables. Each setter stores its value, sets one bit in
 * dirtyFlags and schedules a rebind. executeBindings then takes and clears the bits under the
 * lock, derives the title visibility and the layout size, and updates only the views the set bits
 * touch. Long clicks consult longClickAction at click time through handleLongClick. The
 * constructor ends with invalidateAll, so the first bind applies every value and attaches both
 * listeners.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cards.CardWithUserView;
import com.garlemex.uikit.widgets.views.ForegroundImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class UserCardBinding extends AbstractUserCardBinding implements ClickHandler.ClickCallback, LongClickHandler.LongClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // One bit per variable (1..128); 256 requests a full rebind.
    private long dirtyFlags = -1;
    private final View.OnLongClickListener cardLongClickListener;
    private final View.OnClickListener cardClickListener;

    /**
     * mapBindings resolves the four views of the inflated root; with no included layouts or
     * id-only views both lookup tables are null.
     */
    public UserCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    /**
     * The array slots are cast in the superclass's parameter order, so slot 3 becomes titleView
     * and slot 2 subtitleView.
     */
    private UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CardWithUserView) bindings[0],
                (ForegroundImageView) bindings[1], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);
        // executeBindings calls getImageLoader2 on the binding component, so a missing component
        // is checked here at construction rather than on the first bind.
        ensureBindingComponentIsNotNull(ImageLoader2.class);
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);

        // Both listeners are built once and report back to this binding; the click listener
        // carries id 1.
        cardLongClickListener = new LongClickHandler(this);
        cardClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.position == variableId) {
            setPosition((int) variable);
        } else if (BR.mode == variableId) {
            setMode((int) variable);
        } else if (BR.contentDescription == variableId) {
            setContentDescription((CharSequence) variable);
        } else if (BR.longClickAction == variableId) {
            setLongClickAction((Condition2) variable);
        } else if (BR.image == variableId) {
            setImage((StreamRequest) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((CharSequence) variable);
        } else if (BR.item == variableId) {
            setItem((Tuple) variable);
        } else if (BR.title == variableId) {
            setTitle((CharSequence) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public final void setMode(int mode) {
        this.mode = mode;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.mode);
        super.requestRebind();
    }

    @Override
    public final void setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.contentDescription);
        super.requestRebind();
    }

    @Override
    public final void setLongClickAction(Condition2 longClickAction) {
        this.longClickAction = longClickAction;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.longClickAction);
        super.requestRebind();
    }

    @Override
    public final void setImage(StreamRequest image) {
        this.image = image;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public final void setItem(Tuple item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int position = this.position;
        int mode = this.mode;
        CharSequence contentDescription = this.contentDescription;
        StreamRequest image = this.image;
        CharSequence subtitle = this.subtitle;
        CharSequence title = this.title;

        boolean layoutModeVertical = false;
        boolean titleNotNull = false;
        int titleState = 0;
        boolean matchParent = false;
        int layoutParams = 0;
        // 258 = 256 + 2 (mode). Bits 512 to 16384 only record which branch each derivation took;
        // 8192 (mode is not 1) is read again below.
        if ((dirtyFlags & 258) != 0) {
            layoutModeVertical = (mode == 1);
            if ((dirtyFlags & 258) != 0) {
                if (layoutModeVertical) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
        }
        // A null title hides titleView (8, View.GONE), while any non-null title, even an empty
        // one, shows it.
        if ((dirtyFlags & 384) != 0) {
            titleNotNull = (title != null);
            if ((dirtyFlags & 384) != 0) {
                if (titleNotNull) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            titleState = titleNotNull ? 0 : 8;
        }
        // Mode 1 or mode 0 makes the card MATCH_PARENT; for example mode 3 sets 8192, fails the
        // mode 0 test, and gets WRAP_CONTENT.
        if ((dirtyFlags & 8192) != 0) {
            matchParent = (mode == 0);
        }
        if ((dirtyFlags & 258) != 0) {
            if (layoutModeVertical) {
                matchParent = true;
            }
            if ((dirtyFlags & 258) != 0) {
                if (matchParent) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            layoutParams = matchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // 260 = 256 + 4, so the content description is reapplied on a full rebind or when it
        // changes, and only when the build SDK level is at least 4.
        if ((dirtyFlags & 260) != 0 && getBuildSdkInt() >= 4) {
            this.cardView.setContentDescription(contentDescription);
        }
        // Only a full rebind attaches the listeners, so the first bind after construction must run
        // before clicks are handled.
        if ((dirtyFlags & 256) != 0) {
            this.cardView.setOnClickListener(this.cardClickListener);
            this.cardView.setOnLongClickListener(this.cardLongClickListener);
        }
        if ((dirtyFlags & 258) != 0) {
            CardLayoutAdapter.setLayoutSize(this.cardView, layoutParams);
            CardWithUserView.applyBaseState(this.cardView, mode);
        }
        if ((dirtyFlags & 257) != 0) {
            CardWithUserView.applyUiState(this.cardView, position);
        }
        // 272 = 256 + 16; the loader is always called with false as its third argument here,
        // unlike the mix card, which passes its selected value.
        if ((dirtyFlags & 272) != 0) {
            mBindingComponent.getImageLoader2().load(this.imageView, image, false, false, null, null);
        }
        if ((dirtyFlags & 384) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleState);
        }
        // The subtitle text is updated, but its visibility is never changed, so a null subtitle
        // leaves the view visible and empty.
        if ((dirtyFlags & 288) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public final boolean handleLongClick() {
        Condition2 handler = this.longClickAction;
        boolean handlerNotNull = (handler != null);
        if (handlerNotNull) {
            return handler.check();
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
