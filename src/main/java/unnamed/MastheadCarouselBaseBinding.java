/*
 * Abstract data-binding holder for the carousel masthead layout. It keeps the bound views as
 * public final fields, plus the two bindable variables (an animator listener and a BaseItem view
 * model), for a subclass to bind. The 0 passed to the superclass is the number of observable
 * fields, so none are watched.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.pageindicator.DotsPageIndicator;
import com.garlemex.uikit.widgets.views.RtlViewPager;
import androidx.databinding.DataBindingComponent;

public abstract class MastheadCarouselBaseBinding extends ViewDataBinding {

    /**
     * Set through the subclass's setVariable and read during executeBindings.
     */
    protected Animator.AnimatorListener animatorListener;
    protected BaseItem viewModel;
    public final View overlay;
    public final RtlViewPager pager;
    public final DotsPageIndicator pageIndicator;
    public final ItemTextLayout textLayout;
    public final TextView titleText;
    public final View divider;

    protected MastheadCarouselBaseBinding(DataBindingComponent bindingComponent, View root, View overlay, RtlViewPager pager, DotsPageIndicator pageIndicator, ItemTextLayout textLayout, TextView titleText, View divider) {
        super(bindingComponent, root, 0
        );
        this.overlay = overlay;
        this.pager = pager;
        this.pageIndicator = pageIndicator;
        this.textLayout = textLayout;
        this.titleText = titleText;
        this.divider = divider;
    }
}
