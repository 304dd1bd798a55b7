/*
 * A masthead container that tints its overlay view and animates its title section. onColor applies
 * a color to the overlay, fading it in when hasGradient is set and setting it at once otherwise,
 * then forwards the color to each registered ColorCallback. bindTitle resizes a title section to
 * fit an item's title, using a duration held in a static field, so setting the duration on one
 * instance changes it for all.
 */
package unnamed;

import android.animation.Animator;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlemex.uikit.widgets.R;

import java.util.ArrayList;
import java.util.List;

public final class MastheadLayout extends ConstraintLayout implements ColorCallback {
    private static int titleTransitionDuration;
    private MastheadCarouselBaseBinding controller;
    private List<ColorCallback> listeners = new ArrayList<>();
    private boolean hasGradient;

    public void setMastheadTitleSectionAnimationListener(
            Animator.AnimatorListener animatorListener) {
        // executePendingBindings applies the new listener right away rather than on the next
        // frame.
        controller.setVariable(DataBindingIds.animatorListener, animatorListener);
        controller.executePendingBindings();
    }

    @Override
    public void onColor(int color) {
        if (this.hasGradient) {
            ViewUtils.animateBackgroundColor(controller.overlay, color);
        } else {
            controller.overlay.setBackgroundColor(color);
        }
        if(!listeners.isEmpty()){
            for(ColorCallback listener : listeners){
                listener.onColor(color);
            }
        }
    }


    public void setMastheadTitleTranstionDuration(int mastheadTitleTransitionDuration) {
        titleTransitionDuration = mastheadTitleTransitionDuration;
    }
    

    /**
     * Animates the view to the height needed by the title of the item.
     */
    public static void bindTitle(
            View view,
            BaseItem item,
            Animator.AnimatorListener animatorListener) {
        
        // A null or empty title leaves the height at 0, which collapses the section. Otherwise the
        // fixed section height is added to the title's measured height in bold centred text,
        // wrapped at the screen width minus both horizontal margins.
        int height = 0;
        CharSequence title = item.getTitle();
        if (!TextUtils.isEmpty(title)) {
            Resources res = view.getResources();
            height = res.getDimensionPixelSize(R.dimen.masthead_title_section_height_minus_title);
            int widthForTitle = res.getDisplayMetrics().widthPixels - 2 * res.getDimensionPixelOffset(R.dimen.masthead_title_horizontal_margin);
            height += ViewUtils.measureTextHeight(res, title, R.dimen.scaled_20sp, Typeface.DEFAULT_BOLD, widthForTitle, Layout.Alignment.ALIGN_CENTER);
        }

        ViewUtils.animateHeight(view, height, titleTransitionDuration, animatorListener);
    }

    protected MastheadLayout() {
        super(null, null);
    }
}
