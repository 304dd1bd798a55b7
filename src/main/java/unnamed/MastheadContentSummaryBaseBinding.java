package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Holds the summary masthead views. Subclasses pass them in from the bindings array, and the order
 * of the arguments is not the order of the slots.
 */
public abstract class MastheadContentSummaryBaseBinding extends ViewDataBinding {

    protected PairItem viewModel;
    public final TextView titleText;
    public final AppCompatImageView chevronImage;
    public final Guideline summaryGuideline;
    public final TextView subtitleText;

    protected MastheadContentSummaryBaseBinding(DataBindingComponent bindingComponent, View root, TextView titleText, AppCompatImageView chevronImage, Guideline summaryGuideline, TextView subtitleText) {
        super(bindingComponent, root, 0
        );
        this.titleText = titleText;
        this.chevronImage = chevronImage;
        this.summaryGuideline = summaryGuideline;
        this.subtitleText = subtitleText;
    }
}
