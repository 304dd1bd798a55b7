/*
 * Data-binding class for the large card with cover. It holds the seven mapped views of that layout
 * and stores each bound variable through its setter. Each setter marks its own bit in dirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those flags under the lock and
 * updates only the views whose inputs changed, deriving visibilities from null or zero values. Bit
 * 8192 (0x2000) means "everything". invalidateAll sets it at construction, so the first pass
 * writes every view and attaches both click listeners.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cards.LargeCardWithCoverView;
import com.garlemex.uikit.widgets.labels.LabelView;
import com.garlemex.uikit.widgets.views.ForegroundImageView;
import com.garlemex.uikit.widgets.views.PlayButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CellWithCoverBinding extends AbstractLargeCardBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener clickCallbackTwo;
    private final View.OnClickListener clickCallbackOne;
    private long dirtyFlags = -1L;

    public CellWithCoverBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
        // mapBindings gathers the seven views of the layout, with no included layouts and no extra
        // view ids.
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 7,
                sIncludes, sViewsWithIds));
    }

    private CellWithCoverBinding(DataBindingComponent paramDataBindingComponent, View paramView,
                                 Object[] paramArrayOfObject) {
        super(paramDataBindingComponent, paramView, (LargeCardWithCoverView) paramArrayOfObject[0],
                (AppCompatTextView) paramArrayOfObject[5], (ForegroundImageView) paramArrayOfObject[1],
                (LabelView) paramArrayOfObject[6], (PlayButton) paramArrayOfObject[2],
                (AppCompatTextView) paramArrayOfObject[4], (AppCompatTextView) paramArrayOfObject[3]);
        // Fails at construction when no binding component was supplied, since executeBindings
        // loads the cover through its ImageLoader2.
        ensureBindingComponentIsNotNull(ImageLoader2.class);
        // Clears the binding tags left on the views by the layout.
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.labelView.setTag(null);
        this.playButton.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(paramView);
        // Ids 2 and 1 tell the play button's handler from the card's. Both report to this binding
        // as their callback.
        this.clickCallbackTwo = new ClickHandler(this, 2);
        this.clickCallbackOne = new ClickHandler(this, 1);
        // Sets the full-rebind bit so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 8192 alone satisfies every mask in executeBindings, because
            // each mask includes 0x2000.
            this.dirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter or invalidateAll has marked a change that executeBindings has
            // not yet applied.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int paramInt, Object paramObject) {
        // Dispatches a BR id to its typed setter and returns false for ids this layout does not
        // use. A wrongly typed value throws ClassCastException, and a null Integer or Boolean
        // throws NullPointerException on unboxing.
        if (BR.pinned == paramInt) {
            setPinned(((Integer) paramObject).intValue());
        } else if (BR.mixState == paramInt) {
            setMixState((Marker) paramObject);
        } else if (BR.description == paramInt) {
            setDescription((CharSequence) paramObject);
        } else if (BR.mode == paramInt) {
            setMode(((Integer) paramObject).intValue());
        } else if (BR.summary == paramInt) {
            setSummary((CharSequence) paramObject);
        } else if (BR.track == paramInt) {
            setTrack((Condition2) paramObject);
        } else if (BR.image == paramInt) {
            setImage((StreamRequest) paramObject);
        } else if (BR.title == paramInt) {
            setTitle((CharSequence) paramObject);
        } else if (BR.item == paramInt) {
            setItem((Tuple) paramObject);
        } else if (BR.badge == paramInt) {
            setBadge((Badge) paramObject);
        } else if (BR.loading == paramInt) {
            setLoading(((Boolean) paramObject).booleanValue());
        } else if (BR.subtitle == paramInt) {
            setSubtitle((CharSequence) paramObject);
        } else if (BR.position == paramInt) {
            setPosition(((Integer) paramObject).intValue());
        } else {
            return false;
        }
        return true;
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * observers, request a rebind. This one stores into position, which executeBindings passes to
     * applyUiState when bit 1 is dirty.
     */
    @Override
    public final void setPinned(int paramInt) {
        this.position = paramInt;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.pinned);
        super.requestRebind();
    }

    @Override
    public final void setMixState(Marker paramMarker) {
        this.mixState = paramMarker;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.mixState);
        super.requestRebind();
    }

    /**
     * Bit 4 drives both the titleView text and its visibility.
     */
    @Override
    public final void setDescription(CharSequence paramCharSequence) {
        this.description = paramCharSequence;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    /**
     * Bit 8 decides whether the play button is shown.
     */
    @Override
    public final void setMode(int paramInt) {
        this.mode = paramInt;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.mode);
        super.requestRebind();
    }

    /**
     * Bit 16 updates the card's content description.
     */
    @Override
    public final void setSummary(CharSequence paramCharSequence) {
        this.summary = paramCharSequence;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }

    @Override
    public final void setTrack(Condition2 paramCondition2) {
        this.track = paramCondition2;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.track);
        super.requestRebind();
    }

    /**
     * Bit 64 reloads the cover image.
     */
    @Override
    public final void setImage(StreamRequest paramStreamRequest) {
        this.image = paramStreamRequest;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    /**
     * Bit 128 sets the descriptionView text.
     */
    @Override
    public final void setTitle(CharSequence paramCharSequence) {
        this.title = paramCharSequence;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public final void setItem(Tuple paramTuple) {
        this.item = paramTuple;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Bit 512 rebinds the label and its visibility.
     */
    @Override
    public final void setBadge(Badge paramBadge) {
        this.badge = paramBadge;
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }
        notifyPropertyChanged(BR.badge);
        super.requestRebind();
    }

    /**
     * Bit 1024 reloads the image, since the loading flag is passed to the image loader.
     */
    @Override
    public final void setLoading(boolean paramBoolean) {
        this.loading = paramBoolean;
        synchronized (this) {
            this.dirtyFlags |= 1024L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    /**
     * Bit 2048 drives the subtitle text and visibility.
     */
    @Override
    public final void setSubtitle(CharSequence paramCharSequence) {
        this.subtitle = paramCharSequence;
        synchronized (this) {
            this.dirtyFlags |= 2048L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    /**
     * Stores into pinned, which executeBindings passes to applyPlayingState when bit 4096 is
     * dirty.
     */
    @Override
    public final void setPosition(int paramInt) {
        this.pinned = paramInt;
        synchronized (this) {
            this.dirtyFlags |= 4096L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared inside the lock. A setter that races with this pass sets
        // fresh bits and triggers another rebind, so its change is not lost.
        long l = 0;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int pos = this.position;
        CharSequence description = this.description;
        int mode = this.mode;
        CharSequence summery = this.summary;
        final StreamRequest image = this.image;
        CharSequence title = this.title;
        Badge badge = this.badge;
        boolean loading = this.loading;
        CharSequence subtitle = this.subtitle;
        int pinned = this.pinned;
        // Visibilities are only derived when the value they depend on is dirty.
        int titleVisibility = 0;
        // Mask 0x2004 means the description bit or a full rebind. The title view shows (0,
        // VISIBLE) only when description is non-null and is GONE (8) otherwise. Example: dirty 4
        // with description null gives titleVisibility 8.
        if ((l & 0x2004L) != 0) {
            boolean hasDescription = description != null;
            if (hasDescription) {
                l |= 524288L;
            } else {
                l |= 262144L;
            }
            titleVisibility = hasDescription ? 0 : 8;
        }
        int playButtonVisibility = 0;
        // Mode 0 hides the play button (8, GONE); any other mode shows it.
        if ((l & 0x2008L) != 0) {
            boolean noMode = mode == 0;
            if (noMode) {
                l |= 32768L;
            } else {
                l |= 16384L;
            }
            playButtonVisibility = noMode ? 8 : 0;
        }
        int labelVisibility = 0;
        // A null badge hides the label; any badge shows it.
        if ((l & 0x2200L) != 0) {
            boolean noBadge = badge == null;
            if (noBadge) {
                l |= 2097152L;
            } else {
                l |= 1048576L;
            }
            labelVisibility = noBadge ? 8 : 0;
        }
        int subtitleVisibility = 0;
        // Only null hides the subtitle, so an empty string keeps the view visible.
        if ((l & 0x2800L) != 0) {
            boolean hasSubtitle = subtitle != null;
            if (hasSubtitle) {
                l |= 131072L;
            } else {
                l |= 65536L;
            }
            subtitleVisibility = hasSubtitle ? 0 : 8;
        }
        if ((l & 0x2010L) != 0) {
            // The content description comes from summary and is applied only on SDK level 4 and
            // above.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.cardView.setContentDescription(summery);
            }
        }
        // Listeners are attached only on a full rebind, because the two handlers are fixed for the
        // life of the binding.
        if ((l & 0x2000L) != 0) {
            this.cardView.setOnClickListener(this.clickCallbackOne);
            this.playButton.setOnClickListener(this.clickCallbackTwo);
        }
        // Mask 0x3000 is bit 4096 or a full rebind.
        if ((l & 0x3000L) != 0) {
            LargeCardWithCoverView.applyPlayingState(this.cardView, pinned);
        }
        if ((l & 0x2001L) != 0) {
            LargeCardWithCoverView.applyUiState(this.cardView, pos);
        }
        if ((l & 0x2004L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, description);
            this.titleView.setVisibility(titleVisibility);
        }
        // Mask 0x2440 means a full rebind, the loading bit (1024) or the image bit (64). Either
        // change reloads the image, even when image is null.
        if ((l & 0x2440L) != 0)
            mBindingComponent.getImageLoader2().load(this.imageView, image, loading, false, null, null);
        if ((l & 0x2200L) != 0) {
            this.labelView.setVisibility(labelVisibility);
            LabelView.bindModel(this.labelView, badge);
        }
        if ((l & 0x2008L) != 0)
            this.playButton.setVisibility(playButtonVisibility);
        if ((l & 0x2800L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        // descriptionView receives the title text and keeps its visibility unchanged.
        if ((l & 0x2080L) != 0)
            TextViewBindingAdapter.setText(this.descriptionView, title);
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object object, int paramInt2) {
        return false;
    }
}
