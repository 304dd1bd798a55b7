/*
 * Binds a heard-status cell with equalizer and right-icon views through the same dirty-flag scheme
 * as the download cell binding. Thirteen setters each own one bit from 0x1 to 0x1000, and 0x2000
 * marks a full rebind that every mask in executeBindings includes. Some views depend on two bits
 * at once, such as the heard-and-playing state, which needs both duration and state. Clicks on the
 * cell and on the right icon go to separate listeners, and long clicks are allowed only when the
 * actions condition says so.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlemex.uikit.cells.CellWithDurationHeardStatusView;
import com.garlemex.uikit.cells.R;
import com.garlemex.uikit.widgets.labels.LabelView;
import com.garlemex.uikit.widgets.layouts.ItemTextLayout;

public final class EqualizerHeardStatusCellBinding extends DurationHeardStatusCellBinding implements CellClickListener.ClickHandler, CellLongClickListener.LongClickHandler {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * The equalizer and heard-status icons are found by resource id into slots 6 and 7, so they
	 * carry no binding tag and are not cleared in the constructor.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.cell_equalizer, 6);
		sViewsWithIds.put(R.id.cell_heardStatus, 7);
	}

	// listeners
	private final View.OnLongClickListener cellLongClickListener;
	private final View.OnClickListener rightIconClickListener;
	private final View.OnClickListener cellClickListener;
	// values
	private long dirtyFlags = -1L;

	// binding
	public EqualizerHeardStatusCellBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private EqualizerHeardStatusCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order is 0 cell, 1 subtitleView, 2 textLayout, 3 labelView, 4 cellTitle, 5
		// rightIconView, 6 equalizer, 7 heard-status icon; the casts fail if the layout maps them
		// differently.
		super(bindingComponent, root, (CellWithDurationHeardStatusView) bindings[0], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7], (LabelView) bindings[3], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[1], (ItemTextLayout) bindings[2]);
		// initial binding
		this.cell.setTag(null);
		this.cellTitle.setTag(null);
		this.labelView.setTag(null);
		this.rightIconView.setTag(null);
		this.subtitleView.setTag(null);
		this.textLayout.setTag(null);
		setRootTag(root);
		// listeners
		this.cellLongClickListener = new CellLongClickListener(this);
		// The cell and the right icon each get their own click listener object, built with
		// different numbers (1 and 3) and attached only on a full rebind.
		this.rightIconClickListener = new CellClickListener(this, 3);
		this.cellClickListener = new CellClickListener(this, 1);
		// setAll
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		// 0x2000 is the flag that rebinds everything
		synchronized (this) {
			// Assignment drops pending partial bits in favour of 0x2000, which every
			// executeBindings mask contains, so all views are redrawn.
			this.dirtyFlags = 0x2000L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Several ids reach setters with other names: uiState goes to setPosition, caption to
		// setSubtitle, itemState to setListener, label to setHeardStatus and labelText to
		// setLabel, and each setter announces the id it was reached by. Unknown ids return false,
		// and a null for an int or boolean id fails on unboxing.
		boolean variableSet = true;
		if (BR.uiState == variableId) {
			setPosition(((Integer) variable).intValue());
		} else if (BR.state == variableId) {
			setState(((Integer) variable).intValue());
		} else if (BR.playlist == variableId) {
			setPlaylist((CellBadge) variable);
		} else if (BR.actions == variableId) {
			setActions((Condition2) variable);
		} else if (BR.item == variableId) {
			setItem((DownloadStatus) variable);
		} else if (BR.caption == variableId) {
			setSubtitle((CharSequence) variable);
		} else if (BR.title == variableId) {
			setTitle((CharSequence) variable);
		} else if (BR.itemState == variableId) {
			setListener((Tuple) variable);
		} else if (BR.label == variableId) {
			setHeardStatus((Badge) variable);
		} else if (BR.heard == variableId) {
			setHeard(((Boolean) variable).booleanValue());
		} else if (BR.labelText == variableId) {
			setLabel((CharSequence) variable);
		} else if (BR.color == variableId) {
			setColor(((Integer) variable).intValue());
		} else if (BR.duration == variableId) {
			setDuration(((Integer) variable).intValue());
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setPosition(int position) {
		this.position = position;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.uiState);
		super.requestRebind();
	}

	@Override
	public final void setState(int state) {
		this.state = state;
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(BR.state);
		super.requestRebind();
	}

	@Override
	public final void setPlaylist(CellBadge playlist) {
		this.playlist = playlist;
		synchronized (this) {
			this.dirtyFlags |= 4L;
		}
		notifyPropertyChanged(BR.playlist);
		super.requestRebind();
	}

	@Override
	public final void setActions(Condition2 actions) {
		this.actions = actions;
		synchronized (this) {
			this.dirtyFlags |= 8L;
		}
		notifyPropertyChanged(BR.actions);
		super.requestRebind();
	}

	@Override
	public final void setItem(DownloadStatus item) {
		this.item = item;
		synchronized (this) {
			this.dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BR.item);
		super.requestRebind();
	}

	@Override
	public final void setSubtitle(CharSequence subtitle) {
		this.subtitle = subtitle;
		synchronized (this) {
			this.dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(BR.caption);
		super.requestRebind();
	}

	@Override
	public final void setTitle(CharSequence title) {
		this.title = title;
		synchronized (this) {
			this.dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(BR.title);
		super.requestRebind();
	}

	@Override
	public final void setListener(Tuple listener) {
		this.listener = listener;
		synchronized (this) {
			this.dirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(BR.itemState);
		super.requestRebind();
	}

	@Override
	public final void setHeardStatus(Badge heardStatus) {
		this.heardStatus = heardStatus;
		synchronized (this) {
			this.dirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(BR.label);
		super.requestRebind();
	}

	@Override
	public final void setHeard(boolean heard) {
		this.heard = heard;
		synchronized (this) {
			this.dirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(BR.heard);
		super.requestRebind();
	}

	@Override
	public final void setLabel(CharSequence label) {
		this.label = label;
		synchronized (this) {
			this.dirtyFlags |= 0x400L;
		}
		notifyPropertyChanged(BR.labelText);
		super.requestRebind();
	}

	@Override
	public final void setColor(int color) {
		this.color = color;
		synchronized (this) {
			this.dirtyFlags |= 0x800L;
		}
		notifyPropertyChanged(BR.color);
		super.requestRebind();
	}

	@Override
	public final void setDuration(int duration) {
		this.duration = duration;
		synchronized (this) {
			this.dirtyFlags |= 0x1000L;
		}
		notifyPropertyChanged(BR.duration);
		super.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		int rightIconVisibility;
		boolean hasLabel = false;
		boolean colorEquals1 = false;
		int position = 0;
		int state = 0;
		boolean heard = false;
		CharSequence albumTitle = null;
		DownloadStatus item = null;
		CharSequence sourceIdTitle = null;
		Badge labelContent = null;
		int labelVisibility;
		// Snapshot and clear under the lock, so a setter racing with this pass either lands in
		// this snapshot or leaves its bit for the next one.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		position = this.position;
		state = this.state;
		item = this.item;
		sourceIdTitle = this.subtitle;
		albumTitle = this.title;
		labelContent = this.heardStatus;
		heard = this.heard;
		CharSequence label = this.label;
		int color = this.color;
		int duration = this.duration;
		labelVisibility = 0;
		rightIconVisibility = 0;
		// Example: setHeardStatus(null) sets 0x100, which matches 0x2100, so hasLabel is false and
		// the label view is made GONE and bound to null.
		if ((dirtyFlags & 0x2100L) != 0) {
			hasLabel = labelContent != null;
			if ((dirtyFlags & 0x2100L) != 0) {
				if (hasLabel) {
					dirtyFlags |= 0x20000L;
				} else {
					dirtyFlags |= 0x10000L;
				}
			}
			labelVisibility = hasLabel ? View.VISIBLE : View.GONE;
		}
		if ((dirtyFlags & 0x2800L) != 0) {
			// the right icon is only shown when color is 1
			colorEquals1 = color == 1;
			if ((dirtyFlags & 0x2800L) != 0) {
				if (colorEquals1) {
					dirtyFlags |= 0x8000L;
				} else {
					dirtyFlags |= 0x4000L;
				}
			}
			// INVISIBLE rather than GONE keeps the icon's space in the layout, so the row does not
			// shift when color changes.
			rightIconVisibility = colorEquals1 ? View.VISIBLE : View.INVISIBLE;
		}
		if ((dirtyFlags & 0x2000L) != 0) {
			this.cell.setOnClickListener(this.cellClickListener);
			this.cell.setOnLongClickListener(this.cellLongClickListener);
			this.rightIconView.setOnClickListener(this.rightIconClickListener);
		}
		// An item change (0x10) updates both the cell's synced status and the text layout's status
		// from the same item.
		if ((dirtyFlags & 0x2010L) != 0) {
			CellWithDurationHeardStatusView.bindSyncedStatus(this.cell, item);
			ItemTextLayout.bindStatus(this.textLayout, item);
		}
		if ((dirtyFlags & 0x2001L) != 0) {
			CellWithDurationHeardStatusView.bindUIState(this.cell, position);
		}
		// Example: setDuration(30) sets 0x1000, and 0x1000 & 0x3002 is nonzero, so
		// bindHeardAndPlaying runs with 30 and the state already stored; setState alone reaches
		// the same call through bit 0x2.
		if ((dirtyFlags & 0x3002L) != 0) {
			CellWithDurationHeardStatusView.bindHeardAndPlaying(this.cell, duration, state);
		}
		if ((dirtyFlags & 0x2020L) != 0) {
			// subtitle (bit 0x20, set through BR.caption) is drawn into cellTitle, while label
			// goes to subtitleView and title to the text layout.
			TextViewBindingAdapter.setText(this.cellTitle, sourceIdTitle);
		}
		if ((dirtyFlags & 0x2100L) != 0) {
			this.labelView.setVisibility(labelVisibility);
			LabelView.bindModel(this.labelView, labelContent);
		}
		if ((dirtyFlags & 0x2800L) != 0) {
			this.rightIconView.setVisibility(rightIconVisibility);
		}
		if ((dirtyFlags & 0x2400L) != 0) {
			TextViewBindingAdapter.setText(this.subtitleView, label);
		}
		if ((dirtyFlags & 0x2040L) != 0) {
			ItemTextLayout.bindText(this.textLayout, albumTitle);
		}
		if ((dirtyFlags & 0x2200L) != 0) {
			// heard (bit 0x200) drives the text layout's unseen binding.
			ItemTextLayout.bindUnseen(this.textLayout, heard);
		}
	}

	@Override
	public final boolean isLongClickEnabled() {
		// Returns false until setActions supplies a condition; bit 8 is not tested in
		// executeBindings because the condition is evaluated here on each long click.
		boolean actionsBoolean = false;
		Condition2 actions = this.actions;
		if (actions != null) {
			actionsBoolean = actions.check();
		}
		return actionsBoolean;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Every callback returns false, since the base class registered no observable local
		// fields.
		return false;
	}
}
