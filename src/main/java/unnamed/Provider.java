package unnamed;

/**
 * A content provider shown in a dynamic page section (DynamicSection.providers), read by
 * ProviderParser: its label and picture.
 */
public class Provider {
    public String label;
    public DynamicPageImage picture;
}
