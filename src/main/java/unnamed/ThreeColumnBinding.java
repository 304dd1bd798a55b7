package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variable of the three-column masthead content (masthead_content_3_columns): title and
 * subtitle, label and caption, rank and extra, one pair per column, filled from the model. The
 * barriers and minimum-width guidelines exist in one variant of the layout only, and are null in
 * the other.
 */
public abstract class ThreeColumnBinding extends ViewDataBinding {

    public final Barrier firstColumnBarrier;
    public final TextView title;
    public final Guideline firstColumnMinGuideline;
    public final TextView subtitle;
    public final View firstVerticalSeparator;
    public final Guideline horizontalGuideline;
    public final Barrier secondColumnBarrier;
    public final TextView label;
    public final Guideline secondColumnMinGuideline;
    public final TextView caption;
    public final View secondVerticalSeparator;
    public final TextView rank;
    public final TextView extra;

    protected DetailedTextItem model;

    protected ThreeColumnBinding(DataBindingComponent bindingComponent, View root, Barrier firstColumnBarrier, TextView title, Guideline firstColumnMinGuideline, TextView subtitle, View firstVerticalSeparator, Guideline horizontalGuideline, Barrier secondColumnBarrier, TextView label, Guideline secondColumnMinGuideline, TextView caption, View secondVerticalSeparator, TextView rank, TextView extra) {
        // Nothing observed: the model is read when it is set.
        super(bindingComponent, root, 0);
        this.firstColumnBarrier = firstColumnBarrier;
        this.title = title;
        this.firstColumnMinGuideline = firstColumnMinGuideline;
        this.subtitle = subtitle;
        this.firstVerticalSeparator = firstVerticalSeparator;
        this.horizontalGuideline = horizontalGuideline;
        this.secondColumnBarrier = secondColumnBarrier;
        this.label = label;
        this.secondColumnMinGuideline = secondColumnMinGuideline;
        this.caption = caption;
        this.secondVerticalSeparator = secondVerticalSeparator;
        this.rank = rank;
        this.extra = extra;
    }
}
