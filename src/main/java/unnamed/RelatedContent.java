package unnamed;

/**
 * The "related" link of a dynamic page item or section (read by RelatedParser). Compared by value,
 * as DynamicPageItem.equals and hashCode use it.
 */
public class RelatedContent {
    public boolean mandatory;
    public String target;
    public String label;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RelatedContent that = (RelatedContent) o;
        return mandatory == that.mandatory
                && (target != null ? target.equals(that.target) : that.target == null)
                && (label != null ? label.equals(that.label) : that.label == null);
    }

    @Override
    public int hashCode() {
        int result = mandatory ? 1 : 0;
        result = 31 * result + (target != null ? target.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }
}
