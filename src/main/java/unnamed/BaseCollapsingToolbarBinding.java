/*
 * Declares the views and variables of a collapsing-toolbar screen for Android data binding: a
 * coordinator root holding an app bar, a collapsing toolbar, a toolbar and a recycler list, plus a
 * title and a navigation flag that a subclass binds onto the toolbar.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.databinding.DataBindingComponent;

public abstract class BaseCollapsingToolbarBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinatorLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    /**
     * Binding variables: the implementation's setVariable stores them and its executeBindings
     * copies them onto the toolbar.
     */
    protected boolean hasNavigation;
    protected String title;

    protected BaseCollapsingToolbarBinding(DataBindingComponent c,
                                               View view,
                                               AppBarLayout appBar,
                                               CoordinatorLayout coordinatorLayout,
                                               CollapsingToolbarLayout collapsingToolbar,
                                               RecyclerView recyclerView,
                                               Toolbar toolbar) {
        // Zero observable slots, so no bound object is watched for its own property changes.
        super(c, view, 0);

        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
