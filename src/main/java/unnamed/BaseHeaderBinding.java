/*
 * Holds the title, subtitle and badge text views, an action button and a LoginBrick model for a
 * header layout. The views are fixed at construction and exposed as public final fields, while the
 * model stays protected so a subclass can set and read it. The 1 given to ViewDataBinding reserves
 * one observable slot for that model.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class BaseHeaderBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView badgeText;
    public final AppCompatButton actionButton;
    protected LoginBrick model;
    protected BaseHeaderBinding(DataBindingComponent _bindingComponent, View _root, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView badgeText, AppCompatButton actionButton) {
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeText = badgeText;
        this.actionButton = actionButton;
    }
}
