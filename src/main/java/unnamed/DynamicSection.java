package unnamed;

import java.util.List;

/**
 * One section of a dynamic page, read by DynamicSectionDeserializer (which sets each item's parent
 * to it).
 */
public class DynamicSection {
    public DynamicLayout layout;
    public String title;
    public String subtitle;
    public NameValue advertisingData;
    public List<DynamicPageItem> items;
    public String alignment;
    public RelatedContent related;
    public String target;
    public String sectionId;
    public String groupId;
    public boolean hasMoreItems;
    public List<Provider> providers;
    public boolean hasAnimation;
}
