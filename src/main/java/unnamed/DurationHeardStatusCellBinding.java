/*
 * Declares the view references and bindable values for a cell with duration and heard status; a
 * concrete subclass implements each setter and draws the fields onto the views. Views are fixed at
 * construction, while each protected field holds the latest value given to its setter until the
 * next bind pass reads it.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.CellWithDurationHeardStatusView;
import com.garlemex.uikit.widgets.labels.LabelView;
import com.garlemex.uikit.widgets.layouts.ItemTextLayout;

public abstract class DurationHeardStatusCellBinding extends ViewDataBinding {
    public final CellWithDurationHeardStatusView cell;
    public final AppCompatTextView cellTitle;
    public final AppCompatImageView equalizerView;
    public final AppCompatImageView heardStatusView;
    public final LabelView labelView;
    public final AppCompatImageView rightIconView;
    public final AppCompatTextView subtitleView;
    public final ItemTextLayout textLayout;

    /**
     * Receives views already pulled from the inflated layout by the subclass, which maps them in a
     * fixed slot order.
     */
    protected DurationHeardStatusCellBinding(DataBindingComponent bindingComponent, View root, CellWithDurationHeardStatusView cell, AppCompatTextView cellTitle, AppCompatImageView equalizerView, AppCompatImageView heardStatusView, LabelView labelView, AppCompatImageView rightIconView, AppCompatTextView subtitleView, ItemTextLayout textLayout) {
        // The final 0 tells ViewDataBinding that no observable local fields are tracked, which is
        // why the subclass can answer every onFieldChange with false.
        super(bindingComponent, root, 0);
        this.cell = cell;
        this.cellTitle = cellTitle;
        this.equalizerView = equalizerView;
        this.heardStatusView = heardStatusView;
        this.labelView = labelView;
        this.rightIconView = rightIconView;
        this.subtitleView = subtitleView;
        this.textLayout = textLayout;
    }

    /**
     * Read by the subclass during its bind pass; actions is instead consulted on each long click
     * by EqualizerHeardStatusCellBinding.
     */
    protected int position;
    protected int duration;
    protected Condition2 actions;

    public abstract void setPosition(int position);

    protected DownloadStatus item;

    public abstract void setItem(DownloadStatus item);

    protected boolean heard;

    public abstract void setHeard(boolean heard);

    protected CharSequence title;

    public abstract void setTitle(CharSequence title);

    protected CharSequence subtitle;

    public abstract void setSubtitle(CharSequence subtitle);

    protected Badge heardStatus;

    public abstract void setHeardStatus(Badge heardStatus);

    protected CellBadge playlist;

    public abstract void setPlaylist(CellBadge playlist);

    protected Tuple listener;

    public abstract void setListener(Tuple listener);

    protected int state;

    public abstract void setState(int state);

    protected CharSequence label;

    public abstract void setLabel(CharSequence label);

    protected int color;

    public abstract void setColor(int color);

    public abstract void setDuration(int duration);

    public abstract void setActions(Condition2 actions);
}
