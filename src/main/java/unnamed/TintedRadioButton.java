/*
 * A RadioButton that supports AppCompat-style button tinting. It delegates tint state to a
 * CompoundButtonTintHelper and text attribute handling to a TextViewHelper. Construction wraps the
 * context with TintContextWrapper, and each helper then reads the XML attributes. Overridden
 * setters push changes back into the compound helper so the tint is reapplied.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintContextWrapper;
import androidx.core.widget.TintableCompoundButton;

public final class TintedRadioButton extends RadioButton implements TintableCompoundButton {
    /**
     * Java runs field initializers only after the superclass constructor returns. So if
     * RadioButton's constructor calls an overridden method, this field is still null, which is why
     * every use below checks it for null.
     */
    private final CompoundButtonTintHelper compoundButtonHelper = new CompoundButtonTintHelper(this);
    private final TextViewHelper textHelper;

    public TintedRadioButton(Context context, AttributeSet set) {
        this(context, set, R.attr.radioButtonStyle);
    }

    @Override
    public void setButtonDrawable(Drawable button) {
        super.setButtonDrawable(button);
        CompoundButtonTintHelper helper = this.compoundButtonHelper;
        if (helper != null) {
            helper.toggleApply();
        }

    }

    @Override
    public void setButtonDrawable(int resId) {
        // The id is resolved through AppCompatResources and then sent through the Drawable
        // overload, so id-based calls also reach toggleApply.
        this.setButtonDrawable(AppCompatResources.getDrawable(this.getContext(), resId));
    }

    @Override
    public int getCompoundPaddingLeft() {
        int superValue = super.getCompoundPaddingLeft();
        CompoundButtonTintHelper helper = this.compoundButtonHelper;
        // When the helper is not yet created, the unmodified superclass padding is returned.
        return helper != null ? helper.compensateWidth(superValue) : superValue;
    }

    @Override
    public void setSupportButtonTintList(ColorStateList tint) {
        CompoundButtonTintHelper helper = this.compoundButtonHelper;
        if (helper != null) {
            helper.setButtonTintList(tint);
        }

    }

    public ColorStateList getSupportButtonTintList() {
        CompoundButtonTintHelper helper = this.compoundButtonHelper;
        // Returns null both when no tint is set and when the helper does not exist yet.
        return helper != null ? helper.buttonTintList : null;
    }

    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
        CompoundButtonTintHelper helper = this.compoundButtonHelper;
        if (helper != null) {
            helper.setButtonTintMode(tintMode);
        }

    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        CompoundButtonTintHelper helper = this.compoundButtonHelper;
        return helper != null ? helper.buttonTintMode : null;
    }

    private TintedRadioButton(Context context, AttributeSet set, int defStyleAttr) {
        // The context is wrapped before it reaches RadioButton, so the superclass inflates its
        // attributes with the tint-aware wrapper.
        super(TintContextWrapper.wrap(context), set, defStyleAttr);
        // The compound helper loads its attributes before the text helper is created. Both use the
        // same attribute set and default style.
        this.compoundButtonHelper.loadFromAttributes(set, defStyleAttr);
        this.textHelper = new TextViewHelper(this);
        this.textHelper.loadFromAttributes(set, defStyleAttr);
    }
}
