/*
 * Fixed background schemes for a player, one per hue family, each a pair of darker and lighter
 * color resource IDs. The static block builds every scheme once, when the class loads. The getters
 * hand out those shared instances, and PaletteUtils picks among them by hue.
 */
package unnamed;

import com.garlemex.uikit.image_loading.R;

public final class ColorSchemes {
    /**
     * Each getter returns the instance built in the static block, the same object on every call.
     */
    public static final PlayerBackgroundColors getRed() {
        return red;
    }

    public static final PlayerBackgroundColors getDeepOrange() {
        return deepOrange;
    }

    public static final PlayerBackgroundColors getOrange() {
        return orange;
    }

    public static final PlayerBackgroundColors getYellow() {
        return yellow;
    }

    public static final PlayerBackgroundColors getGreen() {
        return green;
    }

    public static final PlayerBackgroundColors getTeal() {
        return teal;
    }

    public static final PlayerBackgroundColors getBlue() {
        return blue;
    }

    public static final PlayerBackgroundColors getIndigo() {
        return indigo;
    }

    public static final PlayerBackgroundColors getDeepPurple() {
        return deepPurple;
    }

    public static final PlayerBackgroundColors getPurple() {
        return purple;
    }

    public static final PlayerBackgroundColors getPink() {
        return pink;
    }

    /**
     * Returns a color resource ID, not a resolved color; callers resolve it through a Context, for
     * example with ContextCompat.getColor.
     */
    public static final int getTextLightColor(){
        return textLightColor;
    }

    /**
     * The black scheme has no getter of its own, so callers reach it only through this method.
     */
    public static final PlayerBackgroundColors getDefaultScheme(){
        return defaultScheme;
    }

    private static final PlayerBackgroundColors black;

    private static final PlayerBackgroundColors red;

    private static final PlayerBackgroundColors deepOrange;

    private static final PlayerBackgroundColors orange;

    private static final PlayerBackgroundColors yellow;

    private static final PlayerBackgroundColors green;

    private static final PlayerBackgroundColors teal;

    private static final PlayerBackgroundColors blue;

    private static final PlayerBackgroundColors indigo;

    private static final PlayerBackgroundColors deepPurple;

    private static final PlayerBackgroundColors purple;

    private static final PlayerBackgroundColors pink;

    private static final PlayerBackgroundColors defaultScheme;

    private static final int textLightColor = R.color.player_text_light;

    static {
        // Each pair is passed darker first, then lighter.
        black = new PlayerBackgroundColors(R.color.black_darker, R.color.black_lighter);
        red = new PlayerBackgroundColors(R.color.red_darker, R.color.red_lighter);
        deepOrange = new PlayerBackgroundColors(R.color.deeporange_darker, R.color.deeporange_lighter);
        orange = new PlayerBackgroundColors(R.color.orange_darker, R.color.orange_lighter);
        yellow = new PlayerBackgroundColors(R.color.yellow_darker, R.color.yellow_lighter);
        green = new PlayerBackgroundColors(R.color.green_darker, R.color.green_lighter);
        teal = new PlayerBackgroundColors(R.color.teal_darker, R.color.teal_lighter);
        blue = new PlayerBackgroundColors(R.color.blue_darker, R.color.blue_lighter);
        indigo = new PlayerBackgroundColors(R.color.indigo_darker, R.color.indigo_lighter);
        deepPurple = new PlayerBackgroundColors(R.color.deeppurple_darker, R.color.deeppurple_lighter);
        purple = new PlayerBackgroundColors(R.color.purple_darker, R.color.purple_lighter);
        pink = new PlayerBackgroundColors(R.color.pink_darker, R.color.pink_lighter);

        // Assigned after black, so the default and black are one instance, and a reference
        // comparison against either matches both.
        defaultScheme = black;

    }
}
