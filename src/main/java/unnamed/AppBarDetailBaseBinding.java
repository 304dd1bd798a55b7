package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Views and variable of the consent screen (activity_consent): an app bar with image, title and
 * description, and the accept and refuse buttons, which report to the callback.
 */
public abstract class AppBarDetailBaseBinding extends ViewDataBinding {

    public final AppBarLayout appbar;
    public final CoordinatorLayout rootLayout;
    public final AppCompatTextView acceptButton;
    public final AppCompatTextView refuseButton;
    public final AppCompatTextView description;
    public final AppCompatImageView image;
    public final AppCompatTextView title;
    public final Toolbar toolbar;

    protected ConsentCallback callback;

    protected AppBarDetailBaseBinding(DataBindingComponent component, View root, AppBarLayout appbar, CoordinatorLayout rootLayout, AppCompatTextView acceptButton, AppCompatTextView refuseButton, AppCompatTextView description, AppCompatImageView image, AppCompatTextView title, Toolbar toolbar) {
        // Nothing observed: the callback is read when a button is clicked.
        super(component, root, 0);
        this.appbar = appbar;
        this.rootLayout = rootLayout;
        this.acceptButton = acceptButton;
        this.refuseButton = refuseButton;
        this.description = description;
        this.image = image;
        this.title = title;
        this.toolbar = toolbar;
    }
}
