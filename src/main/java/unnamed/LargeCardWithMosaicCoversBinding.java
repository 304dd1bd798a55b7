/*
 * Declares the view references and the observed MosaicCardViewModel shared by the mosaic-cover
 * card binding; the concrete subclass supplies setItem and all binding logic. The constructor only
 * stores the views it receives.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class LargeCardWithMosaicCoversBinding extends ViewDataBinding {

    public final com.garlemex.uikit.widgets.views.SquarePlayButton playButton;
    public final com.garlemex.uikit.cards.LargeCardWithMosaicCoversView coverView;
    public final androidx.constraintlayout.widget.ConstraintLayout textContainer;
    public final FrameLayout imageContainer;
    public final ImageView mask;
    public final TextView titleView;
    public final androidx.constraintlayout.widget.Guideline textGuideline;
    public final TextView subtitleView;

    /**
     * Holds the last item passed to setItem; null until one is set.
     */
    protected MosaicCardViewModel mItem;

    public abstract void setItem(MosaicCardViewModel Item);

    protected LargeCardWithMosaicCoversBinding(DataBindingComponent bindingComponent, View root, com.garlemex.uikit.widgets.views.SquarePlayButton PlayButton, com.garlemex.uikit.cards.LargeCardWithMosaicCoversView CoverView, androidx.constraintlayout.widget.ConstraintLayout TextContainer, FrameLayout ImageContainer, ImageView Mask, TextView TitleView, androidx.constraintlayout.widget.Guideline TextGuideline, TextView SubtitleView) {
        // Passes 1 as the number of observable fields, matching the single item registration at
        // local field 0 in the subclass.
        super(bindingComponent, root, 1);
        this.playButton = PlayButton;
        this.coverView = CoverView;
        this.textContainer = TextContainer;
        this.imageContainer = ImageContainer;
        this.mask = Mask;
        this.titleView = TitleView;
        this.textGuideline = TextGuideline;
        this.subtitleView = SubtitleView;
    }
}
