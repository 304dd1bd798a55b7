/*
 * Holds the resource ids, visibility flags and action data for an error screen, and picks between
 * a centered layout and a top-aligned layout. ErrorBrickFactory fills these values in, and the
 * brick passes itself to the layout's binding.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;

/**
 * Error brick
 */
public final class ErrorBrick extends BaseBindingItem<ViewDataBinding, ErrorBrick> {
    public final int drawableRes;
    public final int buttonDrawableRes;
    public final int titleRes;
    public final int descriptionRes;
    public final boolean descriptionVisible;
    public final int buttonTextRes;
    /**
     * The actionHandler is shared with the factory that built this brick, so every brick from one
     * factory reports to the same callback.
     */
    public final IntCallback actionHandler;
    /**
     * This field is the only one left non-final, so callers can change which action the button
     * reports after the brick is built.
     */
    public int actionType;
    private final int errorBrickType;
    public final boolean displaySecondaryAction;
    public final boolean titleVisible;
    public final boolean secondaryActionVisible;

    @Override
    public final int getLayoutRes() {
        // errorBrickType 1 selects the top layout. Both 0 and any other value, such as 2 or -1,
        // select the centered layout.
        switch(this.errorBrickType) {
            case 0: {
                return R.layout.brick_error_centered;
            }

            case 1: {
                return R.layout.brick_error_top;
            }

            default: {
                return R.layout.brick_error_centered;
            }
        }
    }

    @Override
    public String getIdentifier() { return IDENTIFIER; }

    @Override
    public void bind(ViewDataBinding binding) {
        binding.setVariable(8, this);
    }

    @Override
    public String toString() {
        return "ErrorBrick{, mDrawable=" + this.drawableRes + ", mButtonDrawable=" + this.buttonDrawableRes + ", mTitle=" + this.titleRes + ", mDescription=" + this.descriptionRes + ", mDescriptionVisible=" + this.descriptionVisible + ", mButtonText=" + this.buttonTextRes + ", mDisplaySecondaryAction=" + this.displaySecondaryAction + ", mActionType=" + this.actionType + ", mErrorBrickType=" + this.errorBrickType + "} " + super.toString();
    }

    private static final String IDENTIFIER = "ERROR_BRICK";

    /**
     * The constructor is package-private, so bricks are created inside this package, as
     * ErrorBrickFactory does.
     */
    ErrorBrick(int drawable, int buttonDrawable, int title, boolean titleVisible, int description, int buttonText, boolean secondaryActionVisible, boolean displaySecondaryAction, IntCallback actionHandler, int actionType, int errorBrickType) {
        this.drawableRes = drawable;
        this.buttonDrawableRes = buttonDrawable;
        this.titleRes = title;
        this.titleVisible = titleVisible;
        this.descriptionRes = description;
        // descriptionVisible is set to false on every construction, no matter which description id
        // is passed.
        this.descriptionVisible = false;
        this.buttonTextRes = buttonText;
        this.secondaryActionVisible = secondaryActionVisible;
        this.displaySecondaryAction = displaySecondaryAction;
        this.actionHandler = actionHandler;
        this.actionType = actionType;
        this.errorBrickType = errorBrickType;
    }
}
