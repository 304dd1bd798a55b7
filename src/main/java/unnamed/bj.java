/*
 * Applies AppCompat image and tint handling to one ImageView. It reads srcCompat, tint and
 * tintMode from layout attributes, sets images from resources, and stores a tint list and mode
 * that are reapplied to the current drawable. Every setter ends by calling d(), which chooses
 * between the view's own image tint, the stored tint in c and the tint in b. Field d is a scratch
 * TintInfo reused on each pass.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.widget.ImageViewCompat;

public final class bj {
    private final ImageView a;
    private TintInfo d;
    private TintInfo c;
    private TintInfo b;

    public bj(ImageView a) {
        this.a = a;
    }

    public final void a(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(a.getContext(), attrs, R.styleable.AppCompatImageView, defStyleAttr, 0);

        try {
            Drawable imageDrawable = a.getDrawable();
            // srcCompat is used only when the view has no drawable yet; -1 marks a missing
            // attribute.
            if (imageDrawable == null) {
                int imageResource = attributes.getResourceId(R.styleable.AppCompatImageView_srcCompat, -1);
                if (imageResource != -1) {
                    imageDrawable = AppCompatResources.getDrawable(a.getContext(), imageResource);
                    if (imageDrawable != null) {
                        a.setImageDrawable(imageDrawable);
                    }
                }
            }

            if (imageDrawable != null) {
                androidx.appcompat.widget.DrawableUtils.fixDrawable(imageDrawable);
            }

            if (attributes.hasValue(R.styleable.AppCompatImageView_tint)) {
                ImageViewCompat.setImageTintList(a, attributes.getColorStateList(R.styleable.AppCompatImageView_tint));
            }

            if (attributes.hasValue(R.styleable.AppCompatImageView_tintMode)) {
                // Unknown tintMode values map to the null default passed here.
                ImageViewCompat.setImageTintMode(a, androidx.appcompat.widget.DrawableUtils.parseTintMode(attributes.getInt(R.styleable.AppCompatImageView_tintMode, -1), null));
            }
        } finally {
            // Recycled in finally, so the attributes are released even when loading a drawable
            // throws.
            attributes.recycle();
        }

    }

    public final void a(int resId) {
        // resId 0 clears the image; either way, d() then reapplies the tint to the new drawable.
        if (resId != 0) {
            Drawable drawable = AppCompatResources.getDrawable(a.getContext(), resId);

            if (drawable != null) {
                androidx.appcompat.widget.DrawableUtils.fixDrawable(drawable);
            }

            a.setImageDrawable(drawable);
        } else {
            a.setImageDrawable(null);
        }

        this.d();
    }

    public final boolean a() {
        Drawable background = a.getBackground();

        return Build.VERSION.SDK_INT < 21 || !(background instanceof RippleDrawable);
    }

    public final void a(ColorStateList tintList) {
        // c is created lazily, so b() and c() return null until one of these setters runs.
        if (this.c == null) {
            this.c = new TintInfo();
        }

        TintInfo tint = this.c;
        tint.mTintList = tintList;
        tint.mHasTintList = true;
        this.d();
    }

    public final ColorStateList b() {
        TintInfo tint;
        if ((tint = this.c) != null) {
            return tint.mTintList;
        } else {
            return null;
        }
    }

    public final void a(PorterDuff.Mode tintMode) {
        TintInfo tint;
        if (this.c == null) {
            this.c = new TintInfo();
        }

        tint = this.c;
        tint.mTintMode = tintMode;
        tint.mHasTintMode = true;
        this.d();
    }

    public final PorterDuff.Mode c() {
        TintInfo tint;
        if ((tint = this.c) != null) {
            return tint.mTintMode;
        } else {
            return null;
        }
    }

    public final void d() {
        Drawable imageDrawable = a.getDrawable();

        if (imageDrawable != null) {
            androidx.appcompat.widget.DrawableUtils.fixDrawable(imageDrawable);
        }

        if (imageDrawable != null) {
            // When e() allows it and the view has its own image tint, that tint wins and c and b
            // are skipped. Otherwise c is used, and b only when c is null.
            if (this.e() && this.a(imageDrawable)) {
                return;
            }

            TintInfo backgroundTint;
            TintInfo tint;
            if ((tint = this.c) != null) {
                AppCompatDrawableManager.tintDrawable(imageDrawable, tint, a.getDrawableState());
            } else if ((backgroundTint = this.b) != null) {
                AppCompatDrawableManager.tintDrawable(imageDrawable, backgroundTint, a.getDrawableState());
            }
        }

    }

    /**
     * Decides whether the view's own image tint is tried first: on API 21 always, above 21 only
     * when b is set, and below 21 never.
     */
    private boolean e() {
        int sdk;
        if ((sdk = Build.VERSION.SDK_INT) > 21) {
            return this.b != null;
        } else {
            return sdk == 21;
        }
    }

    /**
     * Copies the view's image tint list and mode into the cleared scratch d. For example, a view
     * with only a tint mode still counts, while a view with neither returns false and leaves the
     * drawable untouched.
     */
    private boolean a(Drawable icon) {
        if (this.d == null) {
            this.d = new TintInfo();
        }

        TintInfo tmpTint = this.d;
        tmpTint.clear();

        ColorStateList tintList;
        if ((tintList = ImageViewCompat.getImageTintList(a)) != null) {
            tmpTint.mHasTintList = true;
            tmpTint.mTintList = tintList;
        }

        PorterDuff.Mode tintMode;
        if ((tintMode = ImageViewCompat.getImageTintMode(a)) != null) {
            tmpTint.mHasTintMode = true;
            tmpTint.mTintMode = tintMode;
        }

        if (!tmpTint.mHasTintList && !tmpTint.mHasTintMode) {
            return false;
        } else {
            AppCompatDrawableManager.tintDrawable(icon, tmpTint, a.getDrawableState());
            return true;
        }
    }
}
