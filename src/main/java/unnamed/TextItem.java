package unnamed;

/**
 * Base class for the items which store their data using title, subtitle, label and caption.
 */
public abstract class TextItem extends DataItem {

    /**
     * Gets the title of the item.
     *
     * @return A {@link CharSequence} that represents the title of the item.
     */
    public abstract CharSequence getTitle();

    /**
     * Gets the subtitle of the item.
     *
     * @return A {@link CharSequence} that represents the subtitle.
     */
    public abstract CharSequence getSubtitle();

    /**
     * Gets the label of an item.
     *
     * @return A {@link CharSequence} that represents the label of the item.
     */
    public abstract CharSequence getLabel();

    /**
     * Gets the caption of an item.
     *
     * @return A {@link CharSequence} that represents the caption of the item.
     */
    public abstract CharSequence getCaption();
}
