/*
 * Declares the view references and variable slots for the heard-status cell binding. It holds
 * eight views handed in once through the constructor, twenty protected slots and one abstract
 * setter per bindable variable. A concrete subclass writes the slots in its setters and reads them
 * back when it binds the views.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.LegacyCellWithCoverAndHeardStatusView;
import com.garlemex.uikit.widgets.labels.LabelView;
import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;
import androidx.databinding.DataBindingComponent;

public abstract class LegacyCellWithCoverAndHeardStatusBinding extends ViewDataBinding {
    /**
     * Views are public and final and are set once in the constructor, so callers can reach them
     * directly but cannot replace them.
     */
    public final LegacyCellWithCoverAndHeardStatusView cellView;
    public final ForegroundImageView coverView;
    public final ForegroundImageView heardStatusView;
    public final AppCompatImageView coverImage;
    public final LabelView labelView;
    public final AppCompatImageView actionImage;
    public final ItemTextLayout titleLayout;
    public final ItemTextLayout subtitleLayout;

    /**
     * Slots are not paired with setters by name. In LegacyCellWithCoverAndHeardStatusBindingImpl,
     * for example, setColor writes mIndex and setProgress writes mPosition, so trace a slot
     * through the subclass before relying on its name.
     */
    protected StreamRequest mItemData;
    protected boolean mSelected;
    protected DownloadStatus mStatus;
    protected Marker mItemActions;
    protected int mIndex;
    protected int mProgress;
    protected CharSequence mTitle;
    protected boolean mEnabled;
    protected boolean mChecked;
    protected Tuple mViewState;
    protected int mColor;
    protected Badge mBadge;
    protected int mCount;
    protected boolean mVisible;
    protected int mPosition;
    protected boolean mHighlighted;
    protected int mWidth;
    protected CharSequence mSubtitle;
    protected CellBadge mItemStyle;
    protected Condition2 mItemPresenter;

    protected LegacyCellWithCoverAndHeardStatusBinding(final DataBindingComponent bindingComponent, final View root, final LegacyCellWithCoverAndHeardStatusView cellView, final ForegroundImageView coverView, final ForegroundImageView heardStatusView, final AppCompatImageView coverImage, final LabelView labelView, final AppCompatImageView actionImage, final ItemTextLayout titleLayout, final ItemTextLayout subtitleLayout) {
        // The 0 is ViewDataBinding's count of locally observed fields, so no observable field is
        // tracked and changes arrive only through the setters.
        super(bindingComponent, root, 0);
        this.cellView = cellView;
        this.coverView = coverView;
        this.heardStatusView = heardStatusView;
        this.coverImage = coverImage;
        this.labelView = labelView;
        this.actionImage = actionImage;
        this.titleLayout = titleLayout;
        this.subtitleLayout = subtitleLayout;
    }

    /**
     * The subclass implements each setter by storing into a slot, setting one dirty bit and
     * requesting a rebind.
     */
    public abstract void setItemData(final StreamRequest itemData);

    public abstract void setStatus(final DownloadStatus status);

    public abstract void setItemActions(final Marker itemActions);

    public abstract void setIndex(final int index);

    public abstract void setPosition(final int position);

    public abstract void setItemStyle(final CellBadge itemStyle);

    public abstract void setCount(final int count);

    public abstract void setEnabled(final boolean enabled);

    public abstract void setTitle(final CharSequence title);

    public abstract void setItemPresenter(final Condition2 itemPresenter);

    public abstract void setProgress(final int progress);

    public abstract void setChecked(final boolean checked);

    public abstract void setBadge(final Badge badge);

    public abstract void setActive(final boolean active);

    public abstract void setViewState(final Tuple viewState);

    public abstract void setColor(final int color);

    public abstract void setVisible(final boolean visible);

    public abstract void setWidth(final int width);

    public abstract void setSubtitle(final CharSequence subtitle);

    public abstract void setHighlighted(final boolean highlighted);
}
