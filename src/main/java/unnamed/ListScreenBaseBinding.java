package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Views and variable of the consent detail screen (activity_consent_detail): an app bar with title
 * and description, the list of consents and the accept button, which reports to the listener.
 */
public abstract class ListScreenBaseBinding extends ViewDataBinding {

    public final AppBarLayout appbar;
    public final CoordinatorLayout rootLayout;
    public final AppCompatTextView acceptButton;
    public final AppCompatTextView description;
    public final RecyclerView recyclerview;
    public final AppCompatTextView title;
    public final Toolbar toolbar;

    protected ConsentNoticeListener listener;

    protected ListScreenBaseBinding(DataBindingComponent component, View root, AppBarLayout appbar, CoordinatorLayout rootLayout, AppCompatTextView acceptButton, AppCompatTextView description, RecyclerView recyclerview, AppCompatTextView title, Toolbar toolbar) {
        // Nothing observed: the listener is read when the button is clicked.
        super(component, root, 0);
        this.appbar = appbar;
        this.rootLayout = rootLayout;
        this.acceptButton = acceptButton;
        this.description = description;
        this.recyclerview = recyclerview;
        this.title = title;
        this.toolbar = toolbar;
    }
}
