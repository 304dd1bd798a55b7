/*
 * Binds a mix card's views to thirteen variables. Each setter stores its value, sets one bit in
 * dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock, derives visibility and layout size only for the values whose bits are set, and pushes the
 * results to the card, image, play button and four text views. Long clicks read longClickAction at
 * click time through handleLongClick rather than through a bound value. The constructor ends with
 * invalidateAll, so the first bind applies every value and attaches the listeners.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cards.CardWithMixView;
import com.garlemex.uikit.widgets.views.ForegroundImageView;
import com.garlemex.uikit.widgets.views.PlayButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MixCardBinding2 extends MixCardBinding implements ClickHandler.ClickCallback, LongClickHandler.LongClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // One bit per variable (1..4096); 8192 requests a full rebind.
    private long dirtyFlags = -1;
    /**
     * The listeners are created once in the constructor and attached only on a full rebind, since
     * they never change.
     */
    private final View.OnLongClickListener cardLongClickListener;
    private final View.OnClickListener cardClickListener;
    private final View.OnClickListener moreClickListener;

    /**
     * mapBindings resolves the seven views of the inflated root into an array; with no included
     * layouts and no id-only views both lookup tables are null.
     */
    public MixCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    /**
     * Casts each array slot to its view type and hands the views to the superclass in its
     * parameter order, which differs from the array order.
     */
    private MixCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CardWithMixView) bindings[0],
                (ForegroundImageView) bindings[1], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3], (PlayButton) bindings[2],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5]);
        // executeBindings calls getImageLoader2 on the binding component, so a missing component
        // is checked here at construction rather than on the first bind.
        ensureBindingComponentIsNotNull(ImageLoader2.class);
        // Clearing the tags that mapBindings used to find the views leaves them free for other
        // uses once the binding holds direct references.
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.playButton.setTag(null);
        this.durationView.setTag(null);
        this.countView.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);

        // The card and play button listeners get their own integer ids, 1 and 3, and all three
        // report back to this binding.
        cardLongClickListener = new LongClickHandler(this);
        cardClickListener = new ClickHandler(this, 1);
        moreClickListener = new ClickHandler(this, 3);
        // Marks everything dirty so the first executeBindings sets every view, including the
        // listeners that only a full rebind attaches.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8192;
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
        } else if (BR.metadata == variableId) {
            setMetadata((Marker) variable);
        } else if (BR.mode == variableId) {
            setLayoutMode((int) variable);
        } else if (BR.playButtonMode == variableId) {
            setPlayButtonMode((int) variable);
        } else if (BR.longClickAction == variableId) {
            setPlayable((Condition2) variable);
        } else if (BR.image == variableId) {
            setImageStyle((StreamRequest) variable);
        } else if (BR.label == variableId) {
            setContentDescription((CharSequence) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((CharSequence) variable);
        } else if (BR.item == variableId) {
            setMediaItem((Tuple) variable);
        } else if (BR.selected == variableId) {
            setSelected((boolean) variable);
        } else if (BR.caption == variableId) {
            setCaption((CharSequence) variable);
        } else if (BR.title == variableId) {
            setTitle((CharSequence) variable);
        } else if (BR.cardMode == variableId) {
            setCardMode((int) variable);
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
    public final void setMetadata(Marker metadata) {
        this.metadata = metadata;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.metadata);
        super.requestRebind();
    }

    @Override
    public final void setLayoutMode(int mode) {
        this.mode = mode;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.mode);
        super.requestRebind();
    }

    @Override
    public final void setPlayButtonMode(int playButtonMode) {
        this.playButtonMode = playButtonMode;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.playButtonMode);
        super.requestRebind();
    }

    @Override
    public final void setPlayable(Condition2 longClickAction) {
        this.longClickAction = longClickAction;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.longClickAction);
        super.requestRebind();
    }

    @Override
    public final void setImageStyle(StreamRequest image) {
        this.image = image;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    @Override
    public final void setContentDescription(CharSequence label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public final void setMediaItem(Tuple item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 512;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public final void setCaption(CharSequence caption) {
        this.caption = caption;
        synchronized (this) {
            dirtyFlags |= 1024;
        }
        notifyPropertyChanged(BR.caption);
        super.requestRebind();
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 2048;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public final void setCardMode(int cardMode) {
        this.cardMode = cardMode;
        synchronized (this) {
            dirtyFlags |= 4096;
        }
        notifyPropertyChanged(BR.cardMode);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during the bind
        // sets a fresh bit and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local copies keep the whole pass working on one set of values even if a setter changes a
        // field meanwhile.
        int position = this.position;
        int mode = this.mode;
        int playButtonMode = this.playButtonMode;
        StreamRequest image = this.image;
        CharSequence label = this.label;
        CharSequence subtitle = this.subtitle;
        boolean selected = this.selected;
        CharSequence caption = this.caption;
        CharSequence title = this.title;
        int cardMode = this.cardMode;

        boolean layoutModeVertical = false;
        boolean playButtonModeHidden = false;
        int playButtonState = 0;
        boolean labelNotNull = false;
        int labelState = 0;
        boolean subtitleNotNull = false;
        int subtitleState = 0;
        boolean captionNotNull = false;
        int captionState = 0;
        boolean titleNotNull = false;
        int titleState = 0;
        boolean matchParent = false;
        int layoutParams = 0;
        // Each mask is the full-rebind bit 8192 plus one variable bit, so here 8196 = 8192 + 4
        // (mode). The bits from 16384 up record which branch a derivation took; of these, 16777216
        // (mode is not 1) is read again when choosing the layout size.
        if ((dirtyFlags & 8196) != 0) {
            layoutModeVertical = (mode == 1);
            if ((dirtyFlags & 8196) != 0) {
                if (layoutModeVertical) {
                    dirtyFlags |= 33554432;
                } else {
                    dirtyFlags |= 16777216;
                }
            }
        }
        if ((dirtyFlags & 8200) != 0) {
            // playButtonMode 0 gives 8 (View.GONE) and any other value 0 (View.VISIBLE); for
            // example mode 2 shows the play button.
            playButtonModeHidden = (playButtonMode == 0);
            if ((dirtyFlags & 8200) != 0) {
                if (playButtonModeHidden) {
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }
            playButtonState = playButtonModeHidden ? 8 : 0;
        }
        if ((dirtyFlags & 8256) != 0) {
            // Each text follows this rule: a null value hides its view (8, View.GONE), while any
            // non-null value, even an empty one, shows it (0, View.VISIBLE).
            labelNotNull = (label != null);
            if ((dirtyFlags & 8256) != 0) {
                if (labelNotNull) {
                    dirtyFlags |= 2097152;
                } else {
                    dirtyFlags |= 1048576;
                }
            }
            labelState = labelNotNull ? 0 : 8;
        }
        if ((dirtyFlags & 8320) != 0) {
            subtitleNotNull = (subtitle != null);
            if ((dirtyFlags & 8320) != 0) {
                if (subtitleNotNull) {
                    dirtyFlags |= 134217728;
                } else {
                    dirtyFlags |= 67108864;
                }
            }
            subtitleState = subtitleNotNull ? 0 : 8;
        }
        if ((dirtyFlags & 9216) != 0) {
            captionNotNull = (caption != null);
            if ((dirtyFlags & 9216) != 0) {
                if (captionNotNull) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
            captionState = captionNotNull ? 0 : 8;
        }
        if ((dirtyFlags & 10240) != 0) {
            titleNotNull = (title != null);
            if ((dirtyFlags & 10240) != 0) {
                if (titleNotNull) {
                    dirtyFlags |= 8388608;
                } else {
                    dirtyFlags |= 4194304;
                }
            }
            titleState = titleNotNull ? 0 : 8;
        }
        // The card fills its parent only for mode 1 (via layoutModeVertical) or mode 0 (via this
        // check); for example mode 2 sets 16777216, finds mode is not 0, and ends with
        // WRAP_CONTENT.
        if ((dirtyFlags & 16777216) != 0) {
            matchParent = (mode == 0);
        }
        if ((dirtyFlags & 8196) != 0) {
            if (layoutModeVertical) {
                matchParent = true;
            }
            if ((dirtyFlags & 8196) != 0) {
                if (matchParent) {
                    dirtyFlags |= 524288;
                } else {
                    dirtyFlags |= 262144;
                }
            }
            layoutParams = matchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Only a full rebind attaches the listeners, so the first executeBindings after
        // construction must run before clicks reach this binding.
        if ((dirtyFlags & 8192) != 0) {
            this.cardView.setOnClickListener(this.cardClickListener);
            this.cardView.setOnLongClickListener(this.cardLongClickListener);
            this.playButton.setOnClickListener(this.moreClickListener);
        }
        if ((dirtyFlags & 8196) != 0) {
            // Mode drives both the size chosen above and the card's base state, so both are
            // reapplied together.
            CardLayoutAdapter.setLayoutSize(this.cardView, layoutParams);
            CardWithMixView.applyBaseState(this.cardView, mode);
        }
        // 12288 = 8192 + 4096, so only cardMode or a full rebind reapplies the playing state.
        if ((dirtyFlags & 12288) != 0) {
            CardWithMixView.applyPlayingState(this.cardView, cardMode);
        }
        if ((dirtyFlags & 8193) != 0) {
            CardWithMixView.applyUiState(this.cardView, position);
        }
        // 8736 = 8192 + 512 + 32, so the image reloads when either the image request or selected
        // changes, with selected passed as the loader's third argument.
        if ((dirtyFlags & 8736) != 0) {
            mBindingComponent.getImageLoader2().load(this.imageView, image, selected, false, null, null);
        }
        // The label value fills titleView and caption fills subtitleView; further down, title
        // fills durationView and subtitle fills countView.
        if ((dirtyFlags & 8256) != 0) {
            TextViewBindingAdapter.setText(this.titleView, label);
            this.titleView.setVisibility(labelState);
        }
        if ((dirtyFlags & 9216) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, caption);
            this.subtitleView.setVisibility(captionState);
        }
        if ((dirtyFlags & 8200) != 0) {
            this.playButton.setVisibility(playButtonState);
        }
        if ((dirtyFlags & 10240) != 0) {
            TextViewBindingAdapter.setText(this.durationView, title);
            this.durationView.setVisibility(titleState);
        }
        if ((dirtyFlags & 8320) != 0) {
            TextViewBindingAdapter.setText(this.countView, subtitle);
            this.countView.setVisibility(subtitleState);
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
