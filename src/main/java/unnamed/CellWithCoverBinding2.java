/*
 * Declares the view references and bound values shared by cover-cell bindings. Subclasses such as
 * CoverCellBinding receive seven inflated views through the constructor. Each abstract setter
 * stores its value in one of the protected fields, and the subclass reads those fields back when
 * it rebinds. The base passes a local observable count of zero, so subclasses learn of changes
 * only through their own setters, never through registered observables.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.CellWithCoverView;
import com.garlemex.uikit.widgets.labels.LabelView;
import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;
import androidx.databinding.DataBindingComponent;

public abstract class CellWithCoverBinding2 extends ViewDataBinding {
    public final CellWithCoverView cellView;
    public final ForegroundImageView coverImage;
    public final ForegroundImageView primaryImage;
    public final LabelView labelView;
    public final AppCompatImageView secondaryImage;
    public final ItemTextLayout primaryTextLayout;
    public final ItemTextLayout secondaryTextLayout;

    /**
     * In CoverCellBinding the setters do not all fill the field of the same name: setTrackState
     * stores into coverState, setCoverState into trackState, setCount into rank and setRank into
     * count, matching the field types declared here.
     */
    protected int index;
    protected boolean enabled;
    protected Condition2 trackState;
    protected Marker coverState;
    protected CellBadge badgeState;
    protected Tuple itemState;
    protected int rank;
    protected int count;
    protected int position;
    protected boolean selected;
    protected int type;
    protected boolean loading;
    protected boolean checked;
    protected DownloadStatus downloadState;
    protected StreamRequest coverModel;
    protected CharSequence title;
    protected CharSequence subtitle;
    protected Badge label;
    protected boolean visible;

    /**
     * The two ForegroundImageView arguments are taken in order as primaryImage then coverImage,
     * and the two ItemTextLayout arguments as primaryTextLayout then secondaryTextLayout, so a
     * subclass must pass its mapped views in exactly that order.
     */
    protected CellWithCoverBinding2(DataBindingComponent dataBindingComponent, View view, CellWithCoverView cellWithCoverView, ForegroundImageView foregroundImageView, ForegroundImageView foregroundImageView2, LabelView labelView, AppCompatImageView appCompatImageView, ItemTextLayout itemTextLayout, ItemTextLayout itemTextLayout2) {
        // Zero tells ViewDataBinding that this binding registers no observable fields.
        super(dataBindingComponent, view, 0);
        this.cellView = cellWithCoverView;
        this.primaryImage = foregroundImageView;
        this.coverImage = foregroundImageView2;
        this.labelView = labelView;
        this.secondaryImage = appCompatImageView;
        this.primaryTextLayout = itemTextLayout;
        this.secondaryTextLayout = itemTextLayout2;
    }

    public abstract void setCoverModel(StreamRequest model);

    public abstract void setDownloadState(DownloadStatus state);

    public abstract void setTrackState(Marker state);

    public abstract void setBadgeState(CellBadge state);

    public abstract void setCoverState(Condition2 state);

    public abstract void setItemState(Tuple state);

    public abstract void setLabel(Badge label);

    public abstract void setTitle(CharSequence title);

    public abstract void setSelected(boolean selected);

    public abstract void setCount(int count);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setLoading(boolean loading);

    public abstract void setRank(int rank);

    public abstract void setChecked(boolean checked);

    public abstract void setPosition(int position);

    public abstract void setVisible(boolean visible);

    public abstract void setType(int type);

    public abstract void setEnabled(boolean enabled);

    public abstract void setIndex(int trackIndex);
}
