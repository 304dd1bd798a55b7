package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.garlemex.uikit.image_loading.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

public final class PaletteUtils {

    public static final PaletteUtils INSTANCE = new PaletteUtils();

    private PaletteUtils() { }


    /**
     * Returns Color.BLACK when there is no swatch, or when it covers too little of the bitmap;
     * otherwise returns the swatch color.
     */
    public static final int getDominantColor(Bitmap bitmap) {

        Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");

        Palette.Builder builder = Palette.from(bitmap);
        Intrinsics.checkExpressionValueIsNotNull(builder, "Palette.from(bitmap)");
        // The HSL filter drops grey, very dark and very light colors before the swatch is picked.
        Palette.Filter filter = new PaletteHslFilter();

        // Rough area of the image
        int area = bitmap.getWidth() * bitmap.getHeight();

        /*
         * Generate the palette with a filter to put out some dark and light color values
         */
        Intrinsics.checkParameterIsNotNull(builder, "paletteBuilder");
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        Palette palette = builder.addFilter(filter).clearTargets().generate();
        Intrinsics.checkExpressionValueIsNotNull(palette, "paletteBuilder\n         \u2026              .generate()");
        /*
         * We compare the dominant color area to be sure it's not a really small area which would mean
         * that the image dominant color would be something very small compared to the rest of the image
         * (ex : A square eyes in the middle of the image going towards the image dominant red because
         * too much black)
         */
        Palette.Swatch swatch =  palette.getDominantSwatch();
        /*
         * The swatch may be null, in which case a default color is returned
         */
        if (swatch == null || (float) swatch.getPopulation() / area < 0.005F) {
            // Below 0.5% of width times height the swatch is rejected; for a 200x200 bitmap (area
            // 40000) the limit is 200.
            return Color.BLACK;
        }
        return swatch.getRgb();
    }

    /**
     * Picks a player background scheme by hue. Color.BLACK, which getDominantColor returns as its
     * fallback, gets the default scheme.
     */
    public static final PlayerBackgroundColors getColorScheme(int color) {

        float[] hslColor = new float[3];
        ColorUtils.colorToHSL(color, hslColor);

        // -16777216 is the int value of Color.BLACK.
        if(color == -16777216){
            return ColorSchemes.getDefaultScheme();
        }

        /*
          We have to determine which category of color is the best to display as background of the
         * player
         */
        Intrinsics.checkParameterIsNotNull(hslColor, "hslColor");

        float hue = hslColor[0];

        // Checks run in order and the first matching range wins, so an endpoint shared by two
        // ranges goes to the earlier color. Red wraps around 0, hence its two ranges.
        if (PaletteHslFilter.intRangeContains(RangesKt.until(0, 15), hue) || PaletteHslFilter.intRangeContains(new IntRange(350, 360), hue)) {
            return ColorSchemes.getRed();
        } else if (PaletteHslFilter.intRangeContains(RangesKt.until(15, 30), hue)) {
            return ColorSchemes.getDeepOrange();
        } else if (PaletteHslFilter.intRangeContains(RangesKt.until(30, 40), hue)) {
            return ColorSchemes.getOrange();
        } else if (PaletteHslFilter.intRangeContains(RangesKt.until(40, 65), hue)) {
            return ColorSchemes.getYellow();
        } else if (PaletteHslFilter.intRangeContains(RangesKt.until(65, 155), hue)) {
            return ColorSchemes.getGreen();
        } else if (PaletteHslFilter.intRangeContains(RangesKt.until(155, 185), hue)) {
            return ColorSchemes.getTeal();
        } else if (PaletteHslFilter.intRangeContains(RangesKt.until(185, 225), hue)) {
            return ColorSchemes.getBlue();
        } else if (PaletteHslFilter.intRangeContains(RangesKt.until(225, 240), hue)) {
            return ColorSchemes.getIndigo();
        } else if (PaletteHslFilter.intRangeContains(RangesKt.until(240, 280), hue)) {
            return ColorSchemes.getDeepPurple();
        } else if (PaletteHslFilter.intRangeContains(RangesKt.until(280, 320), hue)) {
            return ColorSchemes.getPurple();
        } else if (PaletteHslFilter.intRangeContains(RangesKt.until(320, 350), hue)) {
            return ColorSchemes.getPink();
        }else{
            return ColorSchemes.getDefaultScheme();
        }

    }


    /**
     * Both branches return a color resource id, not a color value. The 40 to 65 range is the one
     * getColorScheme maps to yellow, so yellow backgrounds get dark text.
     */
    public static final int getTextColor(int color) {
        float[] hslColor = new float[3];
        ColorUtils.colorToHSL(color, hslColor);

        if(color == -16777216){
            return ColorSchemes.getTextLightColor();
        }
        /*
         * If the layout is Yellow, it's better to use a darker text color
         */
        Intrinsics.checkParameterIsNotNull(hslColor, "hslColor");

        float hue = hslColor[0];

        if (PaletteHslFilter.intRangeContains(RangesKt.until(40, 65), hue)) {
            return R.color.player_text_dark;
        } else {
            return ColorSchemes.getTextLightColor();
        }
    }

}
