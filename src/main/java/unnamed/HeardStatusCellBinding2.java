/*
 * Declares the views and bindable values for a heard-status cell with artwork, status icons and
 * progress; a subclass implements each setter and applies the fields to the views during its bind
 * pass. Views are fixed once constructed, while each protected field keeps the latest value its
 * setter received.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.CellWithHeardStatusView;
import com.garlemex.uikit.widgets.labels.LabelView;
import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;
import androidx.databinding.DataBindingComponent;

public abstract class HeardStatusCellBinding2 extends ViewDataBinding {
    public final CellWithHeardStatusView cell;
    public final ForegroundImageView artworkView;
    public final AppCompatImageView iconView;
    public final LabelView labelView;
    public final AppCompatImageView statusIconView;
    public final ItemTextLayout titleLayout;
    public final ItemTextLayout subtitleLayout;

    /**
     * Parameter names differ from the fields they fill: cellCover becomes artworkView,
     * rightIconView becomes statusIconView, textLayout becomes titleLayout and textLayoutSub
     * becomes subtitleLayout.
     */
    protected HeardStatusCellBinding2(DataBindingComponent bindingComponent, View root, CellWithHeardStatusView cell, ForegroundImageView cellCover, AppCompatImageView iconView, LabelView labelView, AppCompatImageView rightIconView, ItemTextLayout textLayout, ItemTextLayout textLayoutSub) {
        // The 0 registers no observable local fields, so new values reach the views only through
        // the setters and the subclass's bind pass.
        super(bindingComponent, root, 0);
        this.cell = cell;
        this.artworkView = cellCover;
        this.iconView = iconView;
        this.labelView = labelView;
        this.statusIconView = rightIconView;
        this.titleLayout = textLayout;
        this.subtitleLayout = textLayoutSub;
    }

    protected int position;
    protected int duration;
    protected Marker artwork;

    public abstract void setPosition(int position);

    public abstract void setArtwork(Marker cover);

    protected boolean heard;

    public abstract void setHeard(boolean heard);

    protected DownloadStatus item;

    public abstract void setItem(DownloadStatus item);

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

    protected Condition2 actions;

    public abstract void setActions(Condition2 actions);

    protected int progress;

    public abstract void setProgress(int progress);

    protected Object data;

    protected int color;

    public abstract void setColor(int color);

    protected int state;

    public abstract void setState(int state);

    public abstract void setDuration(int duration);
}
