package unnamed;

/**
 * The look and text of a small label (a badge) shown by
 * {@link com.garlemex.uikit.widgets.labels.LabelView}. All ints are resource ids, except
 * textRes and backgroundTint, where -1 means "none", and drawableEnd, where 0 means "none".
 */
public class Badge {
    public int verticalPadding;
    public int horizontalPadding;
    public boolean hasStartPadding;
    public int textRes = -1;
    public CharSequence text;
    public int textAppearance;
    public int textColor;
    public int background;
    public int backgroundTint = -1;
    public int drawableEnd;
}
