/*
 * Declares the ten views and the variable slots of a number-and-arrow cell binding. The
 * constructor only stores the views. The abstract setters, one per layout variable, are where an
 * implementation stores values and requests view updates, while the 0 in the super call registers
 * no observable local fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class NumberArrowCellBinding extends ViewDataBinding {
    // variables
    protected int mCount;
    protected Badge mStatus;
    protected boolean mEnabled;
    /**
     * Each view field is final and is filled from the argument order the implementing class passes
     * to the constructor.
     */
    public final com.garlemex.uikit.cells.LegacyCellWithNumberAndArrowView cell;
    public final com.garlemex.uikit.widgets.views.ForegroundImageView cover;
    protected int mProgress;
    /**
     * In the cover and duration bindings, a Condition2 variable is what isLongClickEnabled checks.
     */
    protected Condition2 mPlayable;
    public final androidx.appcompat.widget.AppCompatImageView cellIcon;
    public final androidx.appcompat.widget.AppCompatImageView cellArrow;
    public final com.garlemex.uikit.widgets.labels.LabelView badge;
    /**
     * Holds a Marker. In the cover binding, the Marker variable is stored but never read by
     * executeBindings.
     */
    protected Marker mCellState;
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;
    public final androidx.appcompat.widget.AppCompatTextView numberText;
    public final LinearLayout container;
    protected CellBadge mCellCallback;
    protected Tuple mItem;
    protected int mIndex;
    public final com.garlemex.uikit.widgets.layouts.ItemTextLayout titleLayout;
    protected int mRank;
    public final com.garlemex.uikit.widgets.layouts.ItemTextLayout subtitleLayout;
    protected boolean mSelected;
    protected boolean mHeard;
    protected boolean mCover;
    protected DownloadStatus mAlbum;
    protected int mPosition;
    protected java.lang.CharSequence mTitle;
    protected java.lang.CharSequence mSubtitle;
    protected java.lang.CharSequence mLabelText;

    protected NumberArrowCellBinding(DataBindingComponent bindingComponent, View root, com.garlemex.uikit.cells.LegacyCellWithNumberAndArrowView cell, com.garlemex.uikit.widgets.views.ForegroundImageView cover, androidx.appcompat.widget.AppCompatImageView cellIcon, androidx.appcompat.widget.AppCompatImageView cellArrow, com.garlemex.uikit.widgets.labels.LabelView badge, androidx.appcompat.widget.AppCompatImageView arrowIcon, androidx.appcompat.widget.AppCompatTextView numberText, LinearLayout container, com.garlemex.uikit.widgets.layouts.ItemTextLayout titleLayout, com.garlemex.uikit.widgets.layouts.ItemTextLayout subtitleLayout) {
        // The 0 registers no observable local fields, so changes inside the stored objects do not
        // trigger rebinds.
        super(bindingComponent, root, 0);
        this.cell = cell;
        this.cover = cover;
        this.cellIcon = cellIcon;
        this.cellArrow = cellArrow;
        this.badge = badge;
        this.arrowIcon = arrowIcon;
        this.numberText = numberText;
        this.container = container;
        this.titleLayout = titleLayout;
        this.subtitleLayout = subtitleLayout;
    }

    /**
     * A concrete binding implements every setter below and routes variable ids to them from
     * setVariable.
     */
    public abstract void setAlbum(DownloadStatus Album);

    public abstract void setCellState(Marker CellState);

    public abstract void setCellCallback(CellBadge CellCallback);

    public abstract void setPlayable(Condition2 Playable);

    public abstract void setItem(Tuple Item);

    public abstract void setStatus(Badge Status);

    public abstract void setTitle(java.lang.CharSequence Title);

    public abstract void setHeard(boolean Heard);

    public abstract void setSubtitle(java.lang.CharSequence Subtitle);

    public abstract void setSelected(boolean Selected);

    public abstract void setIndex(int Index);

    public abstract void setLabelText(java.lang.CharSequence LabelText);

    public abstract void setEnabled(boolean Enabled);

    public abstract void setCount(int Count);

    public abstract void setCover(boolean Cover);

    public abstract void setRank(int Rank);

    public abstract void setProgress(int Progress);

    public abstract void setTrackCount(int TrackCount);
}
