package unnamed;

import android.animation.TypeEvaluator;

/**
 * Simple color interpolator implementation that can be used with {@link android.animation.ValueAnimator}
 */
public final class ColorEvaluator implements TypeEvaluator {
    private static final ColorEvaluator INSTANCE = new ColorEvaluator();

    /**
     * This function returns the calculated in-between value for a color
     * interpolating between two other colors.
     *
     * @param fraction  The fraction from the starting to the ending values
     * @param startValue The value that we're animating from.
     * @param endValue The value that we're animating to.
     * @return A Color int which holds the value for the specific fraction. The
     * color components are interpolated in linear space.
     */
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Values must be Integer ARGB colors. Alpha is interpolated as is, while RGB are converted
        // to linear light first. The midpoint between black and white therefore gives about 188
        // per channel rather than 128.
        float startA = (((int) startValue) >> 24 & 0xFF) / 255.0f;
        float startR = srgbToLinear((((int) startValue) >> 16 & 0xFF) / 255.0f);
        float startG = srgbToLinear((((int) startValue) >> 8 & 0xFF) / 255.0f);
        float startB = srgbToLinear((((int) startValue) & 0xFF) / 255.0f);

        float endA = (((int) endValue) >> 24 & 0xFF) / 255.0f;
        float endR = srgbToLinear((((int) endValue) >> 16 & 0xFF) / 255.0f);
        float endG = srgbToLinear((((int) endValue) >> 8 & 0xFF) / 255.0f);
        float endB = srgbToLinear((((int) endValue) & 0xFF) / 255.0f);

        float a = startA + (endA - startA) * fraction;
        float r = linearToSrgb(startR + (endR - startR) * fraction) * 255.0f;
        float g = linearToSrgb(startG + (endG - startG) * fraction) * 255.0f;
        float b = linearToSrgb(startB + (endB - startB) * fraction) * 255.0f;

        // Channels are rounded back to 0..255. An alpha of 255 shifted into the top byte gives a
        // negative int, as opaque ARGB colors normally are.
        return (Math.round(a * 255.0f) << 24) | (Math.round(r) << 16) | (Math.round(g) << 8) | Math.round(b);
    }

    /**
     * Converts a linear component to its sRGB encoded value.
     */
    private static float linearToSrgb(float linear) {
        // The sRGB curve is piecewise: a linear segment near black and a 2.4 power above it,
        // mirrored in srgbToLinear.
        if (linear <= 0.0031308f) {
            return linear * 12.92f;
        } else {
            return (float) (1.055f * Math.pow(linear, 1.0f / 2.4f) - 0.055f);
        }
    }

    /**
     * Converts an sRGB encoded component to its linear value.
     */
    private static float srgbToLinear(float srgb) {
        if (srgb <= 0.04045f) {
            return srgb / 12.92f;
        } else {
            return (float) Math.pow((srgb + 0.055f) / 1.055f, 2.4f);
        }
    }
}
