package unnamed;

/**
 * A tag of a dynamic page item, such as one entry of its "teams" array (read by TeamParser).
 */
public class PageTag {
    public String name;
    public String abbrName;
    public String shortName;
    public DynamicPageImage picture;
}
