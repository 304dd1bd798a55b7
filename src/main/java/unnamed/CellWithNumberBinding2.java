/*
 * Declares the value fields and view references that CellWithEqualizerBindingImpl extends. That
 * class assigns each protected field through its setters or setVariable and reads them in
 * executeBindings or isLongClickEnabled, while the seven public view fields are set once from the
 * mapped view array.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.CellWithNumberView;
import com.garlemex.uikit.widgets.labels.LabelView;
import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;

public abstract class CellWithNumberBinding2 extends ViewDataBinding {

    /**
     * Holds the latest values given to the setters. Not every one feeds a view: mLabel is read
     * only for long clicks, and mData is read by no binding step.
     */
    protected int mNumber;
    protected Condition2 mLabel;
    protected Marker mState;
    protected CellBadge mCallback;
    protected Object mData;
    protected Tuple mItem;
    protected int mTypeValue;
    protected int mLabelValue;
    protected int mCount;
    protected boolean mHeardStatus;
    protected boolean mEnabled;
    protected DownloadStatus mTrack;
    protected CharSequence mTitle;
    protected CharSequence mSubtitle;
    protected CharSequence mText;
    protected Badge mSize;
    protected boolean mSelected;
    protected boolean mVisible;

    /**
     * Final references to the cell's views; cellIcon is the one found by id rather than by binding
     * tag.
     */
    public final CellWithNumberView cell;
    public final ForegroundImageView cover;
    public final AppCompatImageView cellIcon;
    public final LabelView label;
    public final AppCompatImageView arrow;
    public final AppCompatTextView title;
    public final ItemTextLayout text;

    protected CellWithNumberBinding2(DataBindingComponent _bindingComponent, View _root
            , CellWithNumberView cell, ForegroundImageView cover, AppCompatImageView cellIcon, LabelView label, AppCompatImageView arrow, AppCompatTextView title, ItemTextLayout text
        ) {
        // Passes 0 as the count of observable local fields, so no field listeners are ever
        // registered for this binding.
        super( _bindingComponent, _root, 0);
            this.cell = cell;
            this.cover = cover;
            this.cellIcon = cellIcon;
            this.label = label;
            this.arrow = arrow;
            this.title = title;
            this.text = text;
    }

    /**
     * These abstract setters let callers set values through the base type; each implementation
     * also marks its dirty bit and requests a rebind.
     */
    public abstract void setTrack(DownloadStatus Track);
    public abstract void setState(Marker State);
    public abstract void setCallback(CellBadge Callback);
    public abstract void setLabel(Condition2 Label);
    public abstract void setItem(Tuple Item);
    public abstract void setSize(Badge Size);
    public abstract void setTitle(CharSequence Title);
    public abstract void setHeardStatus(boolean HeardStatus);
    public abstract void setTypeValue(int TypeValue);
    public abstract void setSubtitle(CharSequence Subtitle);
    public abstract void setEnabled(boolean Enabled);
    public abstract void setLabelValue(int LabelValue);
    public abstract void setText(CharSequence Text);
    public abstract void setSelected(boolean Selected);
    public abstract void setCount(int Count);
    public abstract void setVisible(boolean Visible);
    public abstract void setNumber(int Number);

}
