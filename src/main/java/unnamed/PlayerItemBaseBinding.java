/*
 * Holds the shared view fields and the observable ErrorBrick model for the error layout: a root,
 * an icon, three texts and an action layout. PlayerItemBinding supplies the views and decides what
 * each one shows.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerItemBaseBinding extends ViewDataBinding {
    public final LinearLayout actionLayout;
    public final AppCompatImageView iconView;

    /**
     * Set through setVariable in the subclass; null until then.
     */
    protected ErrorBrick model;
    public final AppCompatTextView primaryText;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView secondaryText;
    public final AppCompatTextView subText;

    protected PlayerItemBaseBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, LinearLayout linearLayout) {
        // The 1 declares one observed local field, slot 0, in which the subclass registers the
        // brick.
        super(bindingComponent, view, 1);
        this.rootLayout = constraintLayout;
        this.iconView = appCompatImageView;
        this.primaryText = appCompatTextView;
        this.secondaryText = appCompatTextView2;
        this.subText = appCompatTextView3;
        this.actionLayout = linearLayout;
    }
}
