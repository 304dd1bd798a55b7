/*
 * Abstract ConstraintLayout base for list cells. At construction it loads text, icon, overlay and
 * accent colors from resources and creates a placeholder drawable. setUIState turns bit flags into
 * the enabled and deemphasized states. onCreateDrawableState adds the custom deemphasized state to
 * the view's drawable state. drawableStateChanged pushes the state-dependent text color into
 * textLayout and then calls the subclass's refreshContent, while updateTextColor chooses between
 * the state color and the accent color before handing the mode to the subclass's applyUiState.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlemex.uikit.cells.R;
import com.garlemex.uikit.widgets.labels.LabelView;
import com.garlemex.uikit.widgets.layouts.ItemTextLayout;
import com.garlemex.uikit.widgets.views.ForegroundImageView;
import androidx.core.content.ContextCompat;

public abstract class BaseItemCellView extends ConstraintLayout {
    private static final String TAG = BaseItemCellView.class.getSimpleName();
    /**
     * Merged into the drawable state only while deemphasized is true, so selectors keyed on
     * state_deemphasized change appearance.
     */
    protected static final int[] DEEMPHASIZED_STATE_SET = new int[] {R.attr.state_deemphasized};
    /**
     * While this is 2, drawableStateChanged leaves the text color alone, matching the accent
     * branch of updateTextColor.
     */
    public int textColorMode = 0;
    public DownloadStatus type = DownloadStatus.UNKNOWN;
    public ForegroundImageView cover;
    public Context context;
    public int accentColor;
    public ColorStateList iconColor;
    public boolean active = false;
    protected ColorStateList textColor;
    protected ColorStateList secondaryTextColor;
    protected ColorStateList greyTextColor;
    protected int overlayColor;
    protected ForegroundColorSpan accentSpan;
    protected BouncingBarsDrawable placeholderDrawable;
    protected ItemTextLayout textLayout;
    protected ImageView iconView;
    protected boolean dimmed = false;
    protected boolean deemphasized = false;

    /**
     * In edit mode only the placeholder is created. The color fields stay null and accentColor
     * stays 0, so code that reads them must run outside edit mode.
     */
    public BaseItemCellView(Context paramContext, AttributeSet paramAttributeSet, byte b) {
        super(paramContext, paramAttributeSet, 0);
        this.context = paramContext;
        this.context.getResources();
        // Created even in edit mode, so verifyDrawable can always match it.
        this.placeholderDrawable = new BouncingBarsDrawable(-1);
        if (!isInEditMode()) {
            this.textColor = ContextCompat.getColorStateList(paramContext, R.color.material_text_body);
            this.secondaryTextColor = ContextCompat.getColorStateList(paramContext, R.color.material_text_second_line);
            this.greyTextColor = ContextCompat.getColorStateList(paramContext, R.color.light_grey);
            this.iconColor = ContextCompat.getColorStateList(paramContext, R.color.material_icons);
            this.overlayColor = ContextCompat.getColor(paramContext, R.color.overlay_80);
            this.accentColor = ContextCompat.getColor(paramContext, R.color.blue);
            this.accentSpan = new ForegroundColorSpan(this.accentColor);
        }
    }

    public BaseItemCellView(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, (byte) 0);
    }

    protected abstract void applyUiState(int paramInt);

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The label copies the cell's drawable state (enabled, pressed, deemphasized), so its own
        // selectors follow the cell. Layouts without cell_label are skipped.
        final LabelView labelView = (LabelView) findViewById(R.id.cell_label);
        if (labelView != null) labelView.setDuplicateParentStateEnabled(true);
    }

    @Override
    protected boolean verifyDrawable(Drawable paramDrawable) {
        // Returning true for placeholderDrawable lets it invalidate and schedule animation frames
        // on this view when this view is its callback.
        return (super.verifyDrawable(paramDrawable)) || (paramDrawable == this.placeholderDrawable);
    }

    protected abstract void refreshContent();

    /**
     * Mode 2 uses accentColor. Any other mode resolves textColor against the current drawable
     * state, with 0 as fallback. Needs textLayout, and for non-accent modes textColor, to be
     * non-null.
     */
    public final void updateTextColor(int paramInt) {
        if (paramInt != 2) {
            this.textLayout.setTextColor(this.textColor.getColorForState(getDrawableState(), 0));
        } else {
            this.textLayout.setTextColor(this.accentColor);
        }
        applyUiState(paramInt);
    }

    /**
     * Bit 0x2 enables the view and bit 0x4 marks it deemphasized; other bits are ignored. Example:
     * 6 gives enabled and deemphasized, 4 gives disabled and deemphasized, 0 gives disabled and
     * normal. The explicit refreshDrawableState covers a change to deemphasized alone, when
     * setEnabled has nothing to change.
     */
    public final void setUIState(int paramInt) {
        int i = 0;
        int j = 0;
        if ((paramInt & 0x2) != 0) {
            i = 1;
        }
        if ((paramInt & 0x4) != 0) {
            j = 1;
        }
        boolean bool = i != 0;
        this.deemphasized = (j != 0);
        setEnabled(bool);
        refreshDrawableState();
    }

    public final void hideCover() {
        if (this.cover != null) {
            this.cover.setVisibility(View.GONE);
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one spare slot so mergeDrawableStates has room to write state_deemphasized.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.deemphasized) {
            mergeDrawableStates(drawableState, DEEMPHASIZED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Colors were never loaded in edit mode, so neither recoloring nor refreshContent runs
        // there.
        if (!isInEditMode()) {
            // Recoloring happens only for a stateful text color outside accent mode and once
            // textLayout exists. refreshContent still runs on every state change.
            if ((this.textColor != null) && (this.textColor.isStateful())
                    && (this.textColorMode != 2) && (this.textLayout != null)) {
                final int paramInt = this.textColor.getColorForState(getDrawableState(), 0);
                this.textLayout.setTextColor(paramInt);
            }
            refreshContent();
        }
    }
}
