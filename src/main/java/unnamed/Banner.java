package unnamed;

/**
 * The banner ("layout") of a dynamic page envelope, read by BannerParser.
 */
public class Banner {
    public String title;
    public String backgroundColor;
    public DynamicPageImage backgroundImage;
    public DynamicPageImage logoImage;
}
