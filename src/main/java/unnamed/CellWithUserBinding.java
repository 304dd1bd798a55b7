/*
 * Declares the view references and value fields for a user cell binding, with an abstract setter
 * for each value that a concrete subclass must implement. The six view fields are final and
 * assigned once in the constructor, which passes 0 observable fields to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.CellWithUserView;
import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;

public abstract class CellWithUserBinding extends ViewDataBinding {

    public final CellWithUserView cell;
    public final ForegroundImageView cover;
    public final AppCompatImageView badge;
    public final AppCompatImageView icon;
    public final ItemTextLayout rightText;
    public final ItemTextLayout leftText;

    /**
     * These fields are protected so the implementing class's setters can store into them. Which
     * field each setter writes is up to that class, since several setter names, such as
     * setViewModel and setVisibility, differ from the field names.
     */
    protected CharSequence mTitle;
    protected boolean mSelected;
    protected Marker mState;
    protected CellBadge mCallback;
    protected int mQuantity;
    protected boolean mEnabled;
    protected CharSequence mSubtitle;
    protected int mCount;
    protected Tuple mItem;
    protected int mSize;
    protected int mOrder;
    protected StreamRequest mUserData;
    protected Condition2 mLabel;

    protected CellWithUserBinding(DataBindingComponent _bindingComponent, View _root
            , CellWithUserView cell, ForegroundImageView cover, AppCompatImageView badge, AppCompatImageView icon, ItemTextLayout leftText, ItemTextLayout rightText
        ) {
        super( _bindingComponent, _root, 0);
            // The assignments go by name, so the constructor taking leftText before rightText does
            // not depend on the order in which the fields are declared.
            this.cell = cell;
            this.cover = cover;
            this.badge = badge;
            this.icon = icon;
            this.leftText = leftText;
            this.rightText = rightText;
    }

    public abstract void setTitle(CharSequence Title);
    public abstract void setSelected(boolean Selected);
    public abstract void setState(Marker State);
    public abstract void setCallback(CellBadge Callback);
    public abstract void setQuantity(int Quantity);
    public abstract void setEnabled(boolean Enabled);
    public abstract void setSubtitle(CharSequence Subtitle);
    public abstract void setCount(int Count);
    public abstract void setViewModel(Tuple Item);
    public abstract void setVisibility(int Size);
    public abstract void setOrder(int Order);
    public abstract void setUser(StreamRequest UserData);
    public abstract void setLabel(Condition2 Label);

}
