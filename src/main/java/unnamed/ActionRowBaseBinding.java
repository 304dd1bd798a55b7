/*
 * Abstract data-binding base for an action row. It holds the row's five views, which a subclass
 * constructor hands in, and the protected variables that the subclass's setVariable writes and its
 * executeBindings reads to update those views.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ActionRowBaseBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final ConstraintLayout container;
    public final ConstraintLayout clickableRoot;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    protected CharSequence title;
    protected CharSequence subtitle;
    protected String text;
    protected Integer count;
    protected BrickViewModel viewModel;

    protected ActionRowBaseBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView icon, ConstraintLayout container, ConstraintLayout clickableRoot, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        // Passing 0 as the local field count means this binding tracks no observable fields of its
        // own.
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.container = container;
        this.clickableRoot = clickableRoot;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
