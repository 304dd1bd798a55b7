/*
 * Holds the six views of a row (container, icon, two text views, an action text and an action row)
 * and the ErrorBrick model that TrackRowBinding registers and reads. The views are supplied once
 * through the constructor, in whatever order the subclass maps them. The 1 passed to
 * ViewDataBinding reserves the single observable slot used for the model.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class BaseTrackRowBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final AppCompatImageView icon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView actionText;
    public final LinearLayout actionRow;
    protected ErrorBrick model;
    protected BaseTrackRowBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout container, AppCompatImageView icon, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView actionText, LinearLayout actionRow) {
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.actionRow = actionRow;
    }
}
