/*
 * Declares the views and bound values for a cell that pairs a cover image and two text layouts
 * with a SwitchCompat toggle. A concrete subclass fills the protected fields through the abstract
 * setters and pushes them into the views held here. The constructor passes zero local observables,
 * so updates arrive only through the setters.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.CellWithDownloadActionView;
import com.garlemex.uikit.widgets.labels.LabelView;
import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;

public abstract class CellWithDownloadBinding extends ViewDataBinding {
    public final CellWithDownloadActionView cellView;
    public final ForegroundImageView coverImage;
    public final LabelView labelView;
    public final ItemTextLayout primaryTextLayout;
    /**
     * Despite its name, this holds the SwitchCompat toggle passed as the fifth constructor
     * argument, not an image view.
     */
    public final SwitchCompat secondaryImage;
    public final ItemTextLayout secondaryTextLayout;

    protected Tuple itemState;
    protected int rank;
    protected boolean checked;
    /**
     * The download state here is an StreamRequest, not a DownloadStatus as in CellWithCoverBinding2.
     */
    protected StreamRequest downloadState;
    protected CharSequence title;
    protected CharSequence subtitle;
    protected Badge label;
    protected Condition2 coverState;
    protected CompoundButton.OnCheckedChangeListener checkedChangeListener;

    /**
     * Views are assigned in parameter order: cell view, cover image, label, primary text layout,
     * switch, then secondary text layout. A subclass must map its inflated views in that same
     * order.
     */
    protected CellWithDownloadBinding(DataBindingComponent dataBindingComponent, View view, CellWithDownloadActionView cellWithDownloadActionView, ForegroundImageView foregroundImageView, LabelView labelView, ItemTextLayout itemTextLayout, SwitchCompat switchCompat, ItemTextLayout itemTextLayout2) {
        // As in CellWithCoverBinding2, zero observables are registered here.
        super(dataBindingComponent, view, 0);
        this.cellView = cellWithDownloadActionView;
        this.coverImage = foregroundImageView;
        this.labelView = labelView;
        this.primaryTextLayout = itemTextLayout;
        this.secondaryImage = switchCompat;
        this.secondaryTextLayout = itemTextLayout2;
    }

    public abstract void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener);

    public abstract void setDownloadState(StreamRequest downloadState);

    public abstract void setCoverState(Condition2 coverState);

    public abstract void setItemState(Tuple itemState);

    public abstract void setLabel(Badge label);

    public abstract void setTitle(CharSequence title);

    public abstract void setChecked(boolean checked);

    public abstract void setRank(int rank);

    public abstract void setSubtitle(CharSequence subtitle);
}
