/*
 * Declares the views and variable slots of a duration-style cell binding. The constructor only
 * stores six views in the order the implementing class passes them, and the abstract setters leave
 * storing values and updating views to that implementation.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DurationCellBinding extends ViewDataBinding {
    public final com.garlemex.uikit.cells.LegacyCellWithDurationHeardStatusView cell;
    public final androidx.appcompat.widget.AppCompatTextView title;
    // variables
    protected Tuple mItem;
    protected int mIndex;
    protected DownloadStatus mAlbum;
    protected int mCount;
    protected java.lang.CharSequence mTitle;
    protected java.lang.CharSequence mSubtitle;
    protected java.lang.CharSequence mLabel;
    /**
     * Which layout view fills cellIcon and which fills cellEqualizer is decided only by the
     * caller's argument order.
     */
    public final androidx.appcompat.widget.AppCompatImageView cellIcon;
    public final androidx.appcompat.widget.AppCompatImageView cellEqualizer;
    public final com.garlemex.uikit.widgets.layouts.ItemTextLayout subtitleLayout;
    public final com.garlemex.uikit.widgets.layouts.ItemTextLayout titleLayout;
    protected int mProgress;
    protected int mRank;
    protected Condition2 mPlayable;
    protected CellBadge mCellCallback;

    protected DurationCellBinding(DataBindingComponent bindingComponent, View root, com.garlemex.uikit.cells.LegacyCellWithDurationHeardStatusView cell, androidx.appcompat.widget.AppCompatTextView title, androidx.appcompat.widget.AppCompatImageView cellIcon, androidx.appcompat.widget.AppCompatImageView cellEqualizer, com.garlemex.uikit.widgets.layouts.ItemTextLayout subtitleLayout, com.garlemex.uikit.widgets.layouts.ItemTextLayout titleLayout) {
        // The 0 is the number of observable local fields, so no variable here is watched for
        // field-level changes.
        super(bindingComponent, root, 0);
        this.cell = cell;
        this.title = title;
        this.cellIcon = cellIcon;
        this.cellEqualizer = cellEqualizer;
        this.subtitleLayout = subtitleLayout;
        this.titleLayout = titleLayout;
    }

    /**
     * Each setter below takes one layout variable. The implementation's setVariable routes
     * variable ids to them.
     */
    public abstract void setAlbum(DownloadStatus Album);

    public abstract void setCellCallback(CellBadge CellCallback);

    public abstract void setPlayable(Condition2 Playable);

    public abstract void setItem(Tuple Item);

    public abstract void setTitle(java.lang.CharSequence Title);

    public abstract void setIndex(int Index);

    public abstract void setLabel(java.lang.CharSequence Label);

    public abstract void setRank(int Rank);

    public abstract void setSubtitle(java.lang.CharSequence Subtitle);

    public abstract void setDuration(int Duration);

    public abstract void setTrackCount(int TrackCount);
}
