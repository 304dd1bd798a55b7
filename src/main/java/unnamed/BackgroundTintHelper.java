package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.AppCompatDrawableManager;

/**
 * Manages the background tint of a view: the tint that comes with the
 * background resource and the tint list and mode set on the view.
 * On API 21 and above the framework tint set on the view takes precedence.
 *
 */
public final class BackgroundTintHelper {
    
    private final View view;
    private final AppCompatDrawableManager tintManager;
    
    private TintInfo internalBackgroundTint;
    private TintInfo backgroundTint;
    private TintInfo tmpTint;
    
    /**
     * -1 means no background resource is set.
     */
    private int backgroundResId = -1;

    public BackgroundTintHelper(View view) {
        super();
        this.view = view;
        this.tintManager = AppCompatDrawableManager.get();
    }
    
    public final void setBackgroundResource(int resId) {
        backgroundResId = resId;
        // Set the internal tint to match the background resource
        ColorStateList tintList = tintManager != null ? tintManager.getTintList(view.getContext(), resId) : null;
        setInternalBackgroundTint(tintList);

        applySupportBackgroundTint();
    }

    public final void clearBackground() {
        backgroundResId = -1;
        // Clear out the internal tint
        setInternalBackgroundTint(null);
        
        applySupportBackgroundTint();
    }

    /**
     * hasTintList is set even for a null list. Once either tint setter has run, backgroundTint
     * takes precedence over the resource tint.
     */
    public final void setBackgroundTintList(ColorStateList tintList) {
        if (backgroundTint == null)
            backgroundTint = new TintInfo();
        backgroundTint.tintList = tintList;
        backgroundTint.hasTintList = true;
        
        applySupportBackgroundTint();
    }

    public final ColorStateList getBackgroundTintList() {
        return backgroundTint != null ? backgroundTint.tintList : null;
    }

    public final void setBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundTint == null)
            backgroundTint = new TintInfo();
        backgroundTint.tintMode = tintMode;
        backgroundTint.hasTintMode = true;
        
        applySupportBackgroundTint();
    }

    public final PorterDuff.Mode getBackgroundTintMode() {
        return backgroundTint != null ? backgroundTint.tintMode : null;
    }

    /**
     * The tint attributes are applied to the view through ViewTintCompat, not to backgroundTint.
     * On API 21 and above they are then picked up as the framework tint.
     */
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(
                view.getContext(),
                attrs, R.styleable.ViewBackgroundHelper,
                defStyleAttr, 0);
        try {
            if (attributes.hasValue(R.styleable.ViewBackgroundHelper_android_background)) {
                // -1 is returned when the background is not a resource reference.
                backgroundResId = attributes.getResourceId(R.styleable.ViewBackgroundHelper_android_background, -1);
                ColorStateList tint = tintManager.getTintList(view.getContext(), backgroundResId);
                if (tint != null) {
                    setInternalBackgroundTint(tint);
                }
            }
            if (attributes.hasValue(R.styleable.ViewBackgroundHelper_backgroundTint)) {
                ViewCompat.setBackgroundTintList(view, attributes.getColorStateList(R.styleable.ViewBackgroundHelper_backgroundTint));
            }
            if (attributes.hasValue(R.styleable.ViewBackgroundHelper_backgroundTintMode)) {
                ViewCompat.setBackgroundTintMode(view, androidx.appcompat.widget.DrawableUtils.parseTintMode(attributes.getInt(R.styleable.ViewBackgroundHelper_backgroundTintMode, -1), null));
            }
        } finally {
            // Recycled even when reading throws, so the attributes must not be used afterwards.
            attributes.recycle();
        }
    }

    /**
     * Applies the tint to the background drawable: the framework tint
     * where it is used and set, else the tint set on this helper, else
     * the tint of the background resource.
     *
     */
    public final void applySupportBackgroundTint() {
        Drawable background = view.getBackground();
        if (background != null) {
            // The framework tint wins only when shouldUseFrameworkTint allows it and the view has
            // a tint list or mode set.
            if (shouldUseFrameworkTint() && applyFrameworkTint(background)) {
                return;
            }
            
            if (backgroundTint != null) {
                AppCompatDrawableManager.tintDrawable(background, backgroundTint, view.getDrawableState());
            } else if (internalBackgroundTint != null) {
                AppCompatDrawableManager.tintDrawable(background, internalBackgroundTint, view.getDrawableState());
            }
        }
    }

    /**
     * Sets the tint that comes with the background resource.
     *
     * @param tint to be set, or null to clear it
     */
    private void setInternalBackgroundTint(ColorStateList tint) {
        if (tint != null) {
            if (internalBackgroundTint == null)
                internalBackgroundTint = new TintInfo();
            internalBackgroundTint.tintList = tint;
            internalBackgroundTint.hasTintList = true;
        } else {
            internalBackgroundTint = null;
        }

        applySupportBackgroundTint();
    }

    private boolean shouldUseFrameworkTint() {
        final int sdk = Build.VERSION.SDK_INT;
        // Above API 21 the framework tint is used only while the background resource brings its
        // own tint. On API 21 it is always used, and below 21 never.
        if (sdk > 21) {
            return internalBackgroundTint != null;
        } else if (sdk == 21) {
            // Always use the framework tint on API 21
            return true;
        }
        // Older versions are tinted by this helper
        return false;
    }

    /**
     * Applies the tint list and mode set on the view through the framework.
     *
     * @param drawable the background drawable
     * @return true if a framework tint was set and applied
     */
    private boolean applyFrameworkTint(Drawable drawable) {
        // Reused across calls to avoid an allocation per apply. It is cleared so values from the
        // previous call do not carry over.
        if (tmpTint == null)
            tmpTint = new TintInfo();
        TintInfo info = tmpTint;
        
        info.clear();
        
        final ColorStateList tintList = ViewCompat.getBackgroundTintList(view);
        if (tintList != null) {
            info.hasTintList = true;
            info.tintList = tintList;
        }
        
        final PorterDuff.Mode mode = ViewCompat.getBackgroundTintMode(view);
        if (mode != null) {
            info.hasTintMode = true;
            info.tintMode = mode;
        }
        
        // Returning false lets this helper's own tint or the resource tint apply.
        if (info.hasTintList || info.hasTintMode) {
            AppCompatDrawableManager.tintDrawable(drawable, info, view.getDrawableState());
            return true;
        }
        
        return false;
    }
}
