/*
 * Declares the views and variable slots for the cover cell binding. It holds seven public final
 * views given once through the constructor, twenty protected slots that a subclass fills from its
 * setters, and one abstract setter per bindable variable. Unlike the heard-status variant, it
 * holds a LegacyCellWithCoverView and has no actionImage.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.LegacyCellWithCoverView;
import com.garlemex.uikit.widgets.labels.LabelView;
import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;
import androidx.databinding.DataBindingComponent;

public abstract class LegacyCellWithCoverBinding extends ViewDataBinding {
    /**
     * View references are final and are assigned only in the constructor, so a binding keeps the
     * same views for its whole life.
     */
    public final LegacyCellWithCoverView cellView;
    public final ForegroundImageView coverView;
    public final ForegroundImageView heardStatusView;
    public final LabelView labelView;
    public final AppCompatImageView coverImage;
    public final ItemTextLayout titleLayout;
    public final ItemTextLayout subtitleLayout;

    /**
     * Slots are not tied to setters by name. The subclass decides which setter writes which slot,
     * so read its setters before assuming, for instance, that setColor fills mColor.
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
    protected boolean mVisible;
    protected int mCount;
    protected int mPosition;
    protected boolean mHighlighted;
    protected int mWidth;
    protected CharSequence mSubtitle;
    protected CellBadge mItemStyle;
    protected Condition2 mItemPresenter;

    protected LegacyCellWithCoverBinding(final DataBindingComponent bindingComponent, final View root, final LegacyCellWithCoverView cellView, final ForegroundImageView coverView, final ForegroundImageView heardStatusView, final LabelView labelView, final AppCompatImageView coverImage, final ItemTextLayout titleLayout, final ItemTextLayout subtitleLayout) {
        // The 0 is the count of locally observed fields, so updates come only through the setters
        // and rebinds, not through observable-field callbacks.
        super(bindingComponent, root, 0);
        this.cellView = cellView;
        this.coverView = coverView;
        this.heardStatusView = heardStatusView;
        this.labelView = labelView;
        this.coverImage = coverImage;
        this.titleLayout = titleLayout;
        this.subtitleLayout = subtitleLayout;
    }

    /**
     * A subclass must implement all twenty setters before it can be instantiated.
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
