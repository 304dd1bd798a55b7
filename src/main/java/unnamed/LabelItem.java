package unnamed;

/**
 * Base class for the items which hold a label.
 */
public abstract class LabelItem extends DataItem {
    /**
     * Gets the label of an item.
     *
     * @return A {@link CharSequence} that represents the label of the item.
     */
    public abstract CharSequence getLabel();
}
