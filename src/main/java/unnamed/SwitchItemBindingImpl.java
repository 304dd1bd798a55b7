/*
 * Binds one consent switch row to a ConsentSwitchItem (its title, hint, checked and enabled state)
 * and routes user input back to it. The item is registered as an observable in slot 0, so its
 * change notifications reach onFieldChange and mark the row dirty. Three listeners are created
 * once and attached only on the full-rebind pass: the switch's checked changes go to onChecked,
 * and the two label clicks go to onItemClick by index. executeBindings snapshots and clears the
 * dirty bits under the lock before writing the views.
 */
package unnamed;

import unnamed.ConsentSwitchItem.CollapseAnimatorListener;
import unnamed.ConsentSwitchItem.CollapseHeightUpdateListener;
import unnamed.ConsentSwitchItem.ExpandAnimatorListener;
import unnamed.ConsentSwitchItem.ExpandHeightUpdateListener;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SwitchItemBindingImpl extends BaseSwitchItemBinding implements CheckedChangeForwarder.BooleanCheckCallback, IndexedClickForwarder.IndexedClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    /**
     * Bit 0x1 means the item was replaced or reported a change, and 0x2 a full rebind that also
     * attaches the listeners and the chevron; the value is -1 until invalidateAll runs in the
     * constructor.
     */
    private long dirtyFlags = -1;

    /**
     * Slot 0 of the mapped views; it is not exposed by BaseSwitchItemBinding.
     */
    private final ConstraintLayout rootLayout;
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private final View.OnClickListener expandClickListener;
    private final View.OnClickListener toggleClickListener;

    static {
        viewIdIndices.put(R.id.topContentLayout, 5);
    }

    public SwitchItemBindingImpl(DataBindingComponent component,
                                 View rootView) {
        // Six slots: 0 root, 1 switch, 2 toggle label, 3 expand label, 4 title, and 5 the top
        // content area found by id.
        this(component, rootView, mapBindings(component, rootView, 6, includes, viewIdIndices));
    }

    private SwitchItemBindingImpl(DataBindingComponent component,
                                  View rootView,
                                  Object[] ignored) {
        super(component, rootView,
                (AppCompatTextView) ignored[4],
                (AppCompatTextView) ignored[3],
                (AppCompatTextView) ignored[2],
                (SwitchCompat) ignored[1],
                (ConstraintLayout) ignored[5]);

        this.titleView.setTag(null);

        this.rootLayout = (ConstraintLayout) ignored[0];
        this.rootLayout.setTag(null);
        this.expandView.setTag(null);
        this.toggleView.setTag(null);
        this.switchView.setTag(null);

        setRootTag(rootView);

        this.checkedChangeListener = new CheckedChangeForwarder(this);

        // The index given here reaches onItemClick as its position: 3 selects the expand branch
        // and 2 the switch flip.
        this.expandClickListener = new IndexedClickForwarder(this, 3);
        this.toggleClickListener = new IndexedClickForwarder(this, 2);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (85 == variableId) {
            // Registers the new item in observable slot 0, so its notifications arrive in
            // onFieldChange.
            updateRegistration(0, (ConsentSwitchItem) value);

            this.item = (ConsentSwitchItem) value;

            synchronized (this) {
                dirtyFlags |= 0x1;
            }

            this.notifyPropertyChanged(85);

            super.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Slot 0 is the item registered in setVariable; there are no other slots.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int state) {
        switch (localFieldId) {
            case 0:
                return onStateChanged(state);
            default:
                return false;
        }
    }

    /**
     * Only notification id 0, a change to the whole object in data binding, marks the row dirty.
     * Returning true lets the library schedule a rebind, and any other property id is ignored.
     */
    private boolean onStateChanged(int stateCompat) {
        switch (stateCompat) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        String itemTitle = null;
        boolean itemEnabled = false;
        String itemHint = null;
        boolean itemChecked = false;

        long dirtyFlagsSnapshot;
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }

        final ConsentSwitchItem item = this.item;
        // With a null item, the views get null texts and an unchecked, disabled switch and toggle
        // label.
        if ((dirtyFlagsSnapshot & 0x3L) != 0 && item != null) {
            itemTitle = item.title;
            itemEnabled = item.enabled;
            itemHint = item.hint;
            itemChecked = item.checked;
        }

        if ((dirtyFlagsSnapshot & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            this.toggleView.setEnabled(itemEnabled);
            TextViewBindingAdapter.setText(this.toggleView, itemHint);

            CompoundButton switchCompat = this.switchView;
            // setChecked is called only on a real change. On later passes that call fires the
            // checked listener, so onChecked forwards model-driven changes to onToggle too.
            if (switchCompat.isChecked() != itemChecked) {
                switchCompat.setChecked(itemChecked);
            }

            this.switchView.setEnabled(itemEnabled);
        }

        // On the first pass this block runs after the value block, so the initial setChecked
        // happens before the listener is attached and does not call onToggle.
        if ((dirtyFlagsSnapshot & 0x2L) != 0) {
            this.expandView.setOnClickListener(this.expandClickListener);

            AppCompatTextView appCompatTextView = this.expandView;
            Intrinsics.checkParameterIsNotNull(appCompatTextView, "receiver$0");
            // A fixed right-hand chevron, set once because it does not depend on the item.
            appCompatTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chevron_bottom_8_black, 0);

            this.toggleView.setOnClickListener(this.toggleClickListener);

            this.switchView.setOnCheckedChangeListener(this.checkedChangeListener);
        }
    }

    @Override
    public final void onChecked(boolean enable) {
        // Drops the event when no item or no item listener is set.
        ConsentSwitchItem item = this.item;
        boolean hasListener = item != null;

        if (hasListener) {
            ConsentSwitchItem.ConsentSwitchListener listener = item.listener;
            boolean hasSwitchListener = listener != null;

            if (hasSwitchListener) {
                listener.onToggle(item, enable);
            }
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 2: {
                // Clicking the label flips the switch.
                ConsentSwitchItem item = this.item;
                if (item != null) {
                    ViewDataBinding binding = item.dataBinding;
                    // Throws if the item's dataBinding is unset; otherwise the switch is found by
                    // id in that binding's root view.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                    }
                    View rootView = binding.getRoot();
                    Intrinsics.checkExpressionValueIsNotNull(rootView, "dataBinding.root");
                    SwitchCompat switchCompat = (SwitchCompat) rootView.findViewById(R.id.switchView);
                    Intrinsics.checkExpressionValueIsNotNull(switchCompat, "dataBinding.root.switchView");

                    ViewDataBinding binding2 = item.dataBinding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                    }
                    View rootView2 = binding2.getRoot();
                    Intrinsics.checkExpressionValueIsNotNull(rootView2, "dataBinding.root");
                    SwitchCompat switchCompat2 = (SwitchCompat) rootView2.findViewById(R.id.switchView);
                    Intrinsics.checkExpressionValueIsNotNull(switchCompat2, "dataBinding.root.switchView");

                    // Sets the switch to the opposite of its current state, so checked becomes
                    // unchecked. Because this is a real change, it fires that switch's checked
                    // listener if one is set.
                    switchCompat.setChecked(false == switchCompat2.isChecked());
                }
                break;
            }
            case 3: {
                // Expands or collapses the description by animating its height.
                ConsentSwitchItem item = this.item;
                if (item != null) {
                    ViewDataBinding binding = item.dataBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                    }
                    View rootView = binding.getRoot();
                    Intrinsics.checkExpressionValueIsNotNull(rootView, "dataBinding.root");
                    AppCompatTextView descriptionView = (AppCompatTextView) rootView.findViewById(R.id.descriptionView);
                    Intrinsics.checkExpressionValueIsNotNull(descriptionView, "dataBinding.root.descriptionView");
                    // VISIBLE collapses and GONE expands; INVISIBLE does nothing.
                    switch (descriptionView.getVisibility()) {
                        case View.VISIBLE: {
                            // Animates from item.descriptionHeight down to 0, for example 240 to
                            // 0; listeners built with the item receive each animated value and the
                            // animation's lifecycle events.
                            ValueAnimator collapseAnimator = ValueAnimator.ofInt(item.descriptionHeight, 0);
                            collapseAnimator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) new CollapseHeightUpdateListener(item));
                            collapseAnimator.addListener((Animator.AnimatorListener) new CollapseAnimatorListener(item));
                            collapseAnimator.start();
                            return;
                        }
                        case View.GONE: {
                            // Mirror of the collapse: from 0 up to item.descriptionHeight, using
                            // the expand listeners.
                            ValueAnimator expandAnimator = ValueAnimator.ofInt(0, item.descriptionHeight);
                            expandAnimator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) new ExpandHeightUpdateListener(item));
                            expandAnimator.addListener((Animator.AnimatorListener) new ExpandAnimatorListener(item));
                            expandAnimator.start();
                            return;
                        }
                        default:
                            return;
                    }
                }
                break;
            }
            default:
                return;
        }
    }
}
