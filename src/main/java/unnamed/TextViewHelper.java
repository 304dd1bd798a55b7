/*
 * Applies XML styling to the TextView it wraps. loadFromAttributes reads compound-drawable tints,
 * then a referenced text appearance, then the view's own attributes, so the later values win. It
 * resolves a typeface through applyFontAttributes and passes auto-size and line-spacing settings
 * on. Typeface, text style and a pending-font flag are shared between those steps and a font
 * callback that may finish later. The recorded tints are applied by applyCompoundDrawablesTints,
 * and the size setters delegate to the auto-size helper.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.R;

import java.lang.ref.WeakReference;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.AutoSizeableTextView;
import androidx.core.widget.TextViewCompat;

public final class TextViewHelper {
    /**
     * Receives the auto-size attributes and every auto-size setter; on platforms without built-in
     * auto-size it also sizes the text.
     */
    public final TextViewAutoSizeHelper autoSizeHelper;
    private final TextView textView;
    /**
     * Result of the latest font resolution, applied together with textStyle; null leaves the
     * view's typeface as it is.
     */
    Typeface typeface;
    /**
     * True while a font requested with a callback has not yet arrived; the callback applies its
     * font only while this holds, and an android:typeface attribute clears it.
     */
    boolean fontPending;
    /**
     * Starts at 0, Typeface.NORMAL; applyFontAttributes keeps the current value when textStyle is
     * absent.
     */
    int textStyle = 0;
    /**
     * Each side's tint stays null unless its drawable attribute is present and the drawable
     * manager has a tint list for it.
     */
    private TintInfo drawableLeftTint;
    private TintInfo drawableTopTint;
    private TintInfo drawableRightTint;
    private TintInfo drawableBottomTint;
    private TintInfo drawableStartTint;
    private TintInfo drawableEndTint;

    public TextViewHelper(final TextView view) {
        this.textView = view;
        this.autoSizeHelper = new TextViewAutoSizeHelper(this.textView);
    }

    @SuppressLint("NewApi")
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = this.textView.getContext();
        AppCompatDrawableManager tintHelper = AppCompatDrawableManager.get();
        TintTypedArray a =
                TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.AppCompatTextHelper, defStyleAttr, 0);
        // -1 marks that no textAppearance was given, which skips the appearance pass below.
        int textSetFromAttributesAppearanceResId =
                a.getResourceId(R.styleable.AppCompatTextHelper_android_textAppearance, -1);
        if (a.hasValue(R.styleable.AppCompatTextHelper_android_drawableLeft)) {
            this.drawableLeftTint =
                    createTintInfo(
                            context,
                            tintHelper,
                            a.getResourceId(R.styleable.AppCompatTextHelper_android_drawableLeft, 0));
        }

        if (a.hasValue(R.styleable.AppCompatTextHelper_android_drawableTop)) {
            this.drawableTopTint =
                    createTintInfo(
                            context,
                            tintHelper,
                            a.getResourceId(R.styleable.AppCompatTextHelper_android_drawableTop, 0));
        }

        if (a.hasValue(R.styleable.AppCompatTextHelper_android_drawableRight)) {
            this.drawableRightTint =
                    createTintInfo(
                            context,
                            tintHelper,
                            a.getResourceId(R.styleable.AppCompatTextHelper_android_drawableRight, 0));
        }

        if (a.hasValue(R.styleable.AppCompatTextHelper_android_drawableBottom)) {
            this.drawableBottomTint =
                    createTintInfo(
                            context,
                            tintHelper,
                            a.getResourceId(R.styleable.AppCompatTextHelper_android_drawableBottom, 0));
        }

        // Relative start and end drawables are read only from API 17.
        if (Build.VERSION.SDK_INT >= 17) {
            if (a.hasValue(R.styleable.AppCompatTextHelper_android_drawableStart)) {
                this.drawableStartTint =
                        createTintInfo(
                                context,
                                tintHelper,
                                a.getResourceId(R.styleable.AppCompatTextHelper_android_drawableStart, 0));
            }

            if (a.hasValue(R.styleable.AppCompatTextHelper_android_drawableEnd)) {
                this.drawableEndTint =
                        createTintInfo(
                                context,
                                tintHelper,
                                a.getResourceId(R.styleable.AppCompatTextHelper_android_drawableEnd, 0));
            }
        }

        // Recycled before the variable is reused for the next attribute set.
        a.recycle();
        // True when the view uses a password transformation; all-caps attributes are then ignored,
        // since setAllCaps would install its own transformation method in place of the password
        // one.
        boolean firstPass =
                this.textView.getTransformationMethod() instanceof PasswordTransformationMethod;
        boolean textAllCaps = false;
        boolean allCapsSetFromAttributes = false;
        ColorStateList textColorFromAttributes = null;
        ColorStateList textColorHintFromAttributes = null;
        ColorStateList textColorLinkFromAttributes = null;
        // Values read from the appearance here are overwritten by the view's own attributes below;
        // for example, an appearance colour of red and a view colour of blue end as blue.
        if (textSetFromAttributesAppearanceResId != -1) {
            a =
                    TintTypedArray.obtainStyledAttributes(context, textSetFromAttributesAppearanceResId, R.styleable.TextAppearance);
            if (!firstPass && a.hasValue(R.styleable.TextAppearance_textAllCaps)) {
                textAllCaps = a.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
                allCapsSetFromAttributes = true;
            }

            applyFontAttributes(context, a);
            // Colours are collected here only below API 23.
            if (Build.VERSION.SDK_INT < 23) {
                if (a.hasValue(R.styleable.TextAppearance_android_textColor)) {
                    textColorFromAttributes = a.getColorStateList(R.styleable
                            .TextAppearance_android_textColor);
                }

                if (a.hasValue(R.styleable.TextAppearance_android_textColorHint)) {
                    textColorHintFromAttributes = a
                            .getColorStateList(R.styleable.TextAppearance_android_textColorHint);
                }

                if (a.hasValue(R.styleable.TextAppearance_android_textColorLink)) {
                    textColorLinkFromAttributes = a
                            .getColorStateList(R.styleable.TextAppearance_android_textColorLink);
                }
            }

            a.recycle();
        }

        a = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.TextAppearance, defStyleAttr, 0);
        if (!firstPass && a.hasValue(R.styleable.TextAppearance_textAllCaps)) {
            textAllCaps = a.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
            allCapsSetFromAttributes = true;
        }

        if (Build.VERSION.SDK_INT < 23) {
            if (a.hasValue(R.styleable.TextAppearance_android_textColor)) {
                textColorFromAttributes = a.getColorStateList(R.styleable.TextAppearance_android_textColor);
            }

            if (a.hasValue(R.styleable.TextAppearance_android_textColorHint)) {
                textColorHintFromAttributes = a.getColorStateList(R.styleable
                        .TextAppearance_android_textColorHint);
            }

            if (a.hasValue(R.styleable.TextAppearance_android_textColorLink)) {
                textColorLinkFromAttributes = a.getColorStateList(R.styleable
                        .TextAppearance_android_textColorLink);
            }
        }

        // From API 28, a text size that resolves to exactly 0 pixels is set as 0 with unit 0,
        // pixels; a missing size reads as -1 and never matches.
        if (Build.VERSION.SDK_INT >= 28) {
            if (a.hasValue(R.styleable.TextAppearance_android_textSize)) {
                if (a
                        .getDimensionPixelSize(R.styleable
                                .TextAppearance_android_textSize, -1) == 0) {
                    this.textView.setTextSize(0, 0.0F);
                }
            }
        }

        // Runs after the appearance pass, so the view's own font attributes and textStyle win.
        applyFontAttributes(context, a);
        a.recycle();
        if (textColorFromAttributes != null) {
            this.textView.setTextColor(textColorFromAttributes);
        }

        if (textColorHintFromAttributes != null) {
            this.textView.setHintTextColor(textColorHintFromAttributes);
        }

        if (textColorLinkFromAttributes != null) {
            this.textView.setLinkTextColor(textColorLinkFromAttributes);
        }

        // setAllCaps is called only when an attribute gave a value and the view does not use a
        // password transformation.
        if (!firstPass && allCapsSetFromAttributes) {
            this.setAllCaps(textAllCaps);
        }

        // The typeface is set once here with the final style from both passes; a font still
        // loading is applied later by the callback.
        if (this.typeface != null) {
            this.textView.setTypeface(this.typeface, this.textStyle);
        }

        this.autoSizeHelper.loadFromAttributes(attrs, defStyleAttr);
        // With platform auto-size and a non-zero type, the helper's pixel values are copied to the
        // view; the last argument, 0, is the pixel unit.
        if (AutoSizeableTextView.PLATFORM_SUPPORTS_AUTOSIZE && this.autoSizeHelper.autoSizeTextType != 0) {
            int[] autoSizeTextSizesInPx =
                    this.autoSizeHelper.autoSizeTextSizesInPx;
            if (autoSizeTextSizesInPx.length > 0) {
                // A granularity other than -1 selects the min, max and step configuration; -1
                // selects the preset size list.
                if (this.textView.getAutoSizeStepGranularity() != -1.0F) {
                    this.textView.setAutoSizeTextTypeUniformWithConfiguration(
                            Math.round(this.autoSizeHelper.autoSizeMinTextSizeInPx),
                            Math.round(this.autoSizeHelper.autoSizeMaxTextSizeInPx),
                            Math.round(this.autoSizeHelper.autoSizeStepGranularityInPx), 0);
                } else {
                    this.textView
                            .setAutoSizeTextTypeUniformWithPresetSizes(autoSizeTextSizesInPx, 0);
                }
            }
        }

        // -1 below stands for an unset dimension and leaves that setting alone.
        a = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.AppCompatTextView);
        int firstBaselineToTopHeight = a
                .getDimensionPixelSize(R.styleable.AppCompatTextView_firstBaselineToTopHeight, -1);
        int lastBaselineToBottomHeight = a
                .getDimensionPixelSize(R.styleable.AppCompatTextView_lastBaselineToBottomHeight, -1);
        int lineHeight =
                a.getDimensionPixelSize(R.styleable.AppCompatTextView_lineHeight, -1);
        a.recycle();
        if (firstBaselineToTopHeight != -1) {
            TextViewCompat.setFirstBaselineToTopHeight(this.textView, firstBaselineToTopHeight);
        }

        if (lastBaselineToBottomHeight != -1) {
            TextViewCompat.setLastBaselineToBottomHeight(this.textView, lastBaselineToBottomHeight);
        }

        if (lineHeight != -1) {
            TextViewCompat.setLineHeight(this.textView, lineHeight);
        }

    }

    /**
     * Reads textStyle and a font from one attribute set into the shared fields, and the caller
     * applies the typeface. The app fontFamily is preferred over android:fontFamily. When neither
     * is present, an android:typeface of 1, 2 or 3 picks sans serif, serif or monospace, and any
     * other value leaves the typeface unchanged.
     */
    private void applyFontAttributes(Context context, TintTypedArray a) {
        this.textStyle = a.getInt(R.styleable.TextAppearance_android_textStyle, this.textStyle);
        boolean hasFontAttr = a.hasValue(R.styleable.TextAppearance_android_fontFamily)
                || a.hasValue(R.styleable.TextAppearance_fontFamily);
        int fontFamilyId;
        if (hasFontAttr) {
            // Cleared first so a failed lookup does not keep the previous font.
            this.typeface = null;
            fontFamilyId = R.styleable.TextAppearance_fontFamily;
            if (!a.hasValue(fontFamilyId)) {
                fontFamilyId = R.styleable.TextAppearance_android_fontFamily;
            }

            // Resource font loading with a callback is tried only when the context is not
            // restricted.
            if (!context.isRestricted()) {
                // A weak reference keeps a pending callback from holding the view alive; the
                // callback skips a view that is gone.
                final WeakReference<TextView> textViewWeak = new WeakReference<>(this.textView);
                ResourcesCompat.FontCallback fontCallback = new ResourcesCompat.FontCallback() {
                    @Override
                    public final void onFontRetrieved(Typeface typeface) {
                        TextViewHelper helper = TextViewHelper.this;
                        WeakReference<TextView> viewReference = textViewWeak;
                        // A font that arrives after fontPending was cleared, for example by a
                        // later android:typeface, is dropped.
                        if (helper.fontPending) {
                            helper.typeface = typeface;
                            TextView textView = viewReference.get();
                            if (textView != null) {
                                textView.setTypeface(typeface, helper.textStyle);
                            }
                        }

                    }
                };
                try {
                    this.typeface = a.getFont(fontFamilyId, this.textStyle, fontCallback);
                    // A typeface returned at once needs no callback, so the flag is set only when
                    // the result is null; a thrown lookup error leaves typeface null for the name
                    // fallback below.
                    this.fontPending = this.typeface == null;
                } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                }
            }

            // Fallback that treats the attribute as a family name string and creates a typeface
            // from it with the current style.
            if (this.typeface == null) {
                String fontFamilyName = a.getString(fontFamilyId);
                if (fontFamilyName != null) {
                    this.typeface = Typeface
                            .create(fontFamilyName, this.textStyle);
                }
            }
        } else if (a.hasValue(R.styleable.TextAppearance_android_typeface)) {
            this.fontPending = false;
            switch (a.getInt(R.styleable.TextAppearance_android_typeface, 1)) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
            }
        }

    }

    /**
     * Applies a text appearance after construction. Unlike loadFromAttributes, it applies all-caps
     * without the password check and sets only the text colour below API 23. It also acts on a 0
     * text size on any API level.
     */
    public final void applyTextAppearance(Context context, int textAppearanceResId) {
        TintTypedArray a =
                TintTypedArray.obtainStyledAttributes(context, textAppearanceResId, R.styleable.TextAppearance);
        if (a.hasValue(R.styleable.TextAppearance_textAllCaps)) {
            this.setAllCaps(a.getBoolean(R.styleable.TextAppearance_textAllCaps, false));
        }

        ColorStateList textColor;
        if (Build.VERSION.SDK_INT < 23) {
            if (a.hasValue(R.styleable.TextAppearance_android_textColor)) {
                textColor = a.getColorStateList(R.styleable.TextAppearance_android_textColor);
                if (textColor != null) {
                    this.textView.setTextColor(textColor);
                }
            }
        }

        if (a.hasValue(R.styleable.TextAppearance_android_textSize)) {
            if (a
                    .getDimensionPixelSize(R.styleable.TextAppearance_android_textSize, -1) == 0) {
                this.textView.setTextSize(0, 0.0F);
            }
        }

        this.applyFontAttributes(context, a);
        a.recycle();
        if (this.typeface != null) {
            this.textView.setTypeface(this.typeface, this.textStyle);
        }

    }

    public final void setAllCaps(boolean allCaps) {
        this.textView.setAllCaps(allCaps);
    }

    /**
     * getCompoundDrawables returns left, top, right and bottom, and getCompoundDrawablesRelative
     * returns start, top, end and bottom, hence indices 0 and 2 for start and end.
     */
    public final void applyCompoundDrawablesTints() {
        int i;
        if (this.drawableLeftTint != null || this.drawableTopTint != null || this.drawableRightTint != null || this.drawableBottomTint != null) {
            Drawable[] compoundDrawables = this.textView.getCompoundDrawables();
            i = 0;
            applyDrawableTint(compoundDrawables[i], this.drawableLeftTint);
            i = 1;
            applyDrawableTint(compoundDrawables[i], this.drawableTopTint);
            i = 2;
            applyDrawableTint(compoundDrawables[i], this.drawableRightTint);
            i = 3;
            applyDrawableTint(compoundDrawables[i], this.drawableBottomTint);
        }

        if (Build.VERSION.SDK_INT >= 17 && (this.drawableStartTint != null || this.drawableEndTint != null)) {
            Drawable[] compoundDrawablesRelative = this.textView.getCompoundDrawablesRelative();
            i = 0;
            applyDrawableTint(compoundDrawablesRelative[i], this.drawableStartTint);
            i = 2;
            applyDrawableTint(compoundDrawablesRelative[i], this.drawableEndTint);
        }

    }

    /**
     * A side with no drawable or no recorded tint is skipped; the tint uses the view's current
     * drawable state.
     */
    private void applyDrawableTint(Drawable drawable, TintInfo info) {
        if (drawable != null && info != null) {
            AppCompatDrawableManager.tintDrawable(drawable, info, this.textView.getDrawableState());
        }
    }

    /**
     * Returns null when the manager has no tint list for the drawable, so that side is never
     * tinted.
     */
    private static TintInfo createTintInfo(Context context, AppCompatDrawableManager tintHelper,
            int drawableId) {
        ColorStateList tintList = tintHelper
                .getTintList(context, drawableId);
        if (tintList != null) {
            TintInfo tintInfo = new TintInfo();
            tintInfo.mHasTintList = true;
            tintInfo.mTintList = tintList;
            return tintInfo;
        } else {
            return null;
        }
    }

    public final void applyAutoSizeConfig() {
        // Where the platform auto-sizes, the view does it itself and this does nothing.
        if (!AutoSizeableTextView.PLATFORM_SUPPORTS_AUTOSIZE) {
            this.autoSizeHelper.autoSizeText();
        }
    }

    /**
     * Does nothing where the platform auto-sizes, and otherwise only while auto-size is off, so a
     * fixed size never overrides auto-sized text.
     */
    public final void setTextSize(int unit, float size) {
        if (!AutoSizeableTextView.PLATFORM_SUPPORTS_AUTOSIZE) {
            if (!this.autoSizeHelper.isAutoSizeEnabled()) {
                this.setRawTextSize(unit, size);
            }
        }
    }

    private void setRawTextSize(int unit, float size) {
        this.autoSizeHelper.setTextSizeInternal(unit, size);
    }

    /**
     * This and the two setters below only forward their arguments to the auto-size helper.
     */
    public final void setAutoSizeTextType(int autoSizeTextType) {
        this.autoSizeHelper.setAutoSizeTextTypeWithDefaults(autoSizeTextType);
    }

    public final void setAutoSizeTextSizeConfig(int autoSizeMinTextSize, int autoSizeMaxTextSize,
            int autoSizeStepGranularity, int unit) {
        this.autoSizeHelper.setAutoSizeTextTypeUniformWithConfiguration(autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity,
                unit);
    }

    public final void setAutoSizePresetSizes(int[] autoSizeTextSizes, int unit) {
        this.autoSizeHelper.setAutoSizeTextTypeUniformWithPresetSizes(autoSizeTextSizes, unit);
    }
}
