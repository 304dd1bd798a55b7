package unnamed;

/**
 * Base class for the items which hold text information, a rank and an extra text.
 */
public abstract class DetailedTextItem extends DataItem {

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

    /**
     * Gets the rank of the item.
     *
     * @return An integer that represents the rank of the item in the set.
     */
    public abstract int getRank();

    /**
     * Gets the extra information text.
     *
     * @return A {@link CharSequence} that represents the text of some extra info about the item.
     */
    public abstract CharSequence getExtra();
}
