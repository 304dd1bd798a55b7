/*
 * Keeps a tint list and a tint mode for a CompoundButton's button drawable and re-applies them to
 * a wrapped, mutated copy of that drawable. loadFromAttributes reads the drawable, tint and mode
 * from XML attributes. The two setters store a value and apply it at once, while toggleApply
 * applies only on alternating calls.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

/**
 * A helper object to apply tints to a CompoundButton.
 */
public final class CompoundButtonTintHelper {
  private final CompoundButton button;
  public ColorStateList buttonTintList = null;
  public PorterDuff.Mode buttonTintMode = null;
  /**
   * The has-flags record that a value was set, so a tint list or mode deliberately set to null is
   * still applied.
   */
  private boolean hasTintList = false;
  private boolean hasTintMode = false;
  private boolean skipNextApply;

  public CompoundButtonTintHelper(CompoundButton button) {
    this.button = button;
  }

  public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
    // Passing defStyleRes 0 means only attrs and defStyleAttr supply values.
    TypedArray array = button.getContext().obtainStyledAttributes(
        attrs, R.styleable.CompoundButton, defStyleAttr, 0
    );

    try {
      if (array.hasValue(R.styleable.CompoundButton_android_button)) {
        int resourceId = array.getResourceId(R.styleable.CompoundButton_android_button, 0);
        if (resourceId != 0) {
          button.setButtonDrawable(AppCompatResources.getDrawable(button.getContext(), resourceId));
        }
      }

      if (array.hasValue(R.styleable.CompoundButton_buttonTint)) {
        CompoundButtonCompat.setButtonTintList(button, array.getColorStateList(R.styleable.CompoundButton_buttonTint));
      }

      if (array.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
        // A value that parseTintMode does not recognise maps to its null default, and that null is
        // still passed on as the mode.
        PorterDuff.Mode mode = androidx.appcompat.widget.DrawableUtils.parseTintMode(array.getInt(R.styleable.CompoundButton_buttonTintMode, -1), null);
        CompoundButtonCompat.setButtonTintMode(button, mode);
      }
    } finally {
      // Recycling in finally releases the TypedArray even if loading the drawable throws.
      array.recycle();
    }
  }

  public final void setButtonTintList(ColorStateList tint) {
    this.buttonTintList = tint;
    this.hasTintList = true;
    applyTint();
  }

  public final void setButtonTintMode(PorterDuff.Mode tintMode) {
    this.buttonTintMode = tintMode;
    this.hasTintMode = true;
    applyTint();
  }

  /**
   * Applies the tint on every other call, starting with the first one.
   */
  public final void toggleApply() {
    // Trace: call 1 applies the tint and sets the flag, call 2 only clears the flag, and call 3
    // applies again.
    if (skipNextApply) {
      this.skipNextApply = false;
    } else {
      this.skipNextApply = true;
      applyTint();
    }
  }

  /**
   * Applies the stored tint list and tint mode to a mutated copy of the button drawable.
   */
  private void applyTint() {
    Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(this.button);
    // Nothing happens when the button has no drawable or when neither the tint list nor the mode
    // was ever set.
    if (buttonDrawable != null && (this.hasTintList || this.hasTintMode)) {
      // Wrapping and then mutating gives this button its own drawable state, so the tint does not
      // spread to other users of the same drawable.
      buttonDrawable = DrawableCompat.wrap(buttonDrawable).mutate();
      if (this.hasTintList) {
        DrawableCompat.setTintList(buttonDrawable, this.buttonTintList);
      }

      if (this.hasTintMode) {
        DrawableCompat.setTintMode(buttonDrawable, this.buttonTintMode);
      }

      if (buttonDrawable.isStateful()) {
        // The tinted drawable takes the button's current drawable state before it replaces the old
        // drawable.
        buttonDrawable.setState(this.button.getDrawableState());
      }

      this.button.setButtonDrawable(buttonDrawable);
    }
  }

  public final int compensateWidth(int widthSize) {
    // Below API 17 the button drawable's intrinsic width is added to widthSize; from API 17 on,
    // the value is returned unchanged.
    if (Build.VERSION.SDK_INT < 17) {
      Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(this.button);
      if (buttonDrawable != null) {
        widthSize += buttonDrawable.getIntrinsicWidth();
      }
    }
    return widthSize;
  }
}
