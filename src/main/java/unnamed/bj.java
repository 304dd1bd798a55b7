package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.R;

/**
 * Tint state for one ImageView. The tint list and mode live in c, field b is used only when c is
 * null, and d is reused by a(Drawable).
 */
public final class bj {
    private final ImageView a;
    private cj d;
    private cj c;
    private cj b;

    public bj(ImageView a) {
        this.a = a;
    }

    /**
     * srcCompat is read only when the view has no drawable yet, with -1 meaning absent. The
     * attributes are recycled in finally, so this happens even if a read throws.
     */
    public final void a(AttributeSet attrs, int defStyleAttr) {
        cl attributes = cl.a(a.getContext(), attrs, R.styleable.AppCompatImageView, defStyleAttr, 0);

        try {
            Drawable imageDrawable = a.getDrawable();
            if (imageDrawable == null) {
                int imageResource = attributes.g(R.styleable.AppCompatImageView_srcCompat, -1);
                if (imageResource != -1) {
                    imageDrawable = n.b(a.getContext(), imageResource);
                    if (imageDrawable != null) {
                        a.setImageDrawable(imageDrawable);
                    }
                }
            }

            if (imageDrawable != null) {
                bw.b(imageDrawable);
            }

            if (attributes.g(R.styleable.AppCompatImageView_tint)) {
                ig.a(a, attributes.e(R.styleable.AppCompatImageView_tint));
            }

            if (attributes.g(R.styleable.AppCompatImageView_tintMode)) {
                ig.a(a, bw.a(attributes.a(R.styleable.AppCompatImageView_tintMode, -1), null));
            }
        } finally {
            attributes.a.recycle();
        }

    }

    /**
     * resId 0 clears the image. d() runs after either branch so the current tint reaches the new
     * drawable.
     */
    public final void a(int resId) {
        if (resId != 0) {
            Drawable drawable = n.b(a.getContext(), resId);

            if (drawable != null) {
                bw.b(drawable);
            }

            a.setImageDrawable(drawable);
        } else {
            a.setImageDrawable(null);
        }

        this.d();
    }

    public final boolean a() {
        Drawable background = a.getBackground();

        // False only on API 21 and above with a RippleDrawable background.
        return Build.VERSION.SDK_INT < 21 || !(background instanceof RippleDrawable);
    }

    /**
     * Creates c on first use; d marks the list as set and c the mode in the setter below, then the
     * image is re-tinted.
     */
    public final void a(ColorStateList tintList) {
        if (this.c == null) {
            this.c = new cj();
        }

        cj tint = this.c;
        tint.a = tintList;
        tint.d = true;
        this.d();
    }

    public final ColorStateList b() {
        cj tint;
        if ((tint = this.c) != null) {
            return tint.a;
        } else {
            return null;
        }
    }

    public final void a(PorterDuff.Mode tintMode) {
        cj tint;
        if (this.c == null) {
            this.c = new cj();
        }

        tint = this.c;
        tint.b = tintMode;
        tint.c = true;
        this.d();
    }

    public final PorterDuff.Mode c() {
        cj tint;
        if ((tint = this.c) != null) {
            return tint.b;
        } else {
            return null;
        }
    }

    public final void d() {
        Drawable imageDrawable = a.getDrawable();

        if (imageDrawable != null) {
            bw.b(imageDrawable);
        }

        if (imageDrawable != null) {
            // When e() holds and the view carries its own tint, that tint wins and c and b are
            // skipped.
            if (this.e() && this.a(imageDrawable)) {
                return;
            }

            cj backgroundTint;
            cj tint;
            if ((tint = this.c) != null) {
                bg.a(imageDrawable, tint, a.getDrawableState());
            } else if ((backgroundTint = this.b) != null) {
                bg.a(imageDrawable, backgroundTint, a.getDrawableState());
            }
        }

    }

    private boolean e() {
        int sdk;
        // Above 21 true only when b is set, exactly 21 always true, below 21 false.
        if ((sdk = Build.VERSION.SDK_INT) > 21) {
            return this.b != null;
        } else {
            return sdk == 21;
        }
    }

    private boolean a(Drawable icon) {
        if (this.d == null) {
            this.d = new cj();
        }

        cj tmpTint = this.d;
        tmpTint.a();

        ColorStateList tintList;
        if ((tintList = ig.a(a)) != null) {
            tmpTint.d = true;
            tmpTint.a = tintList;
        }

        PorterDuff.Mode tintMode;
        if ((tintMode = ig.b(a)) != null) {
            tmpTint.c = true;
            tmpTint.b = tintMode;
        }

        // False when the view has neither tint list nor mode, so d() falls back to c or b.
        if (!tmpTint.d && !tmpTint.c) {
            return false;
        } else {
            bg.a(icon, tmpTint, a.getDrawableState());
            return true;
        }
    }
}
