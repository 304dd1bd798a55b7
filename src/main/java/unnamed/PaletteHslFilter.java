package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import androidx.palette.graphics.Palette;

/**
 * Returning false keeps a color out of the palette. Each rule below can only reject a color, never
 * restore one an earlier rule rejected.
 */
public final class PaletteHslFilter implements Palette.Filter {
    PaletteHslFilter() {
    }

    /**
     * True when the value, truncated to a whole number, lies inside the range.
     */
    static boolean intRangeContains(IntRange range, float value) {
        int whole = (int) value;
        return range.contains(whole);
    }

    @Override
    public final boolean isAllowed(int rgb, float[] hsl) {
        Intrinsics.checkParameterIsNotNull(hsl, "hsl");

        float hue = hsl[0];
        float saturation = hsl[1];
        float brightness = hsl[2];

        /*
            This filter allow us to kick out saturation too low ( for example black & grey ) or brightness
         * too low or too high (nearly white) and lets medium brightness colors into
         * the palette : 0.2 - 0.85
         */
        if (saturation < 0.24f || brightness < 0.2f || brightness > 0.85f) {
            return false;
        } else {
            /* We don't want a gold or orange color either:
                We want a minimum saturation of 0.6F with a range of colors from 15 to 40
             */
            if(intRangeContains(new IntRange(15, 40), hue) && saturation < 0.6f){
                // A hue matching this rule skips the red rule below, even where the two ranges
                // meet at 15.
                return false;
            }
            /*
            And a minimal saturation of 0.5F with a range of colors from 340 to 15,
            unless the brightness is in the 40-60 range.
             */
            else if((intRangeContains(RangesKt.until(0, 15), hue) || intRangeContains(new IntRange(340, 360), hue)) && saturation < 0.5f){
                if(!intRangeContains(new IntRange(40, 60), brightness * 100f)){
                    return false;
                }
            }
            /*
            Yellow colors need a minimal saturation of 0.7F
             */
            if(intRangeContains(RangesKt.until(40, 65), hue) && saturation < 0.7f){
                // This is a separate if, so it applies whichever of the two rules above ran.
                return false;
            }
            return true;
        }
    }
}
