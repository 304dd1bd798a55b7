package unnamed;

/**
 * Class to store two simple data sets, as title and subtitle.
 */
public abstract class PairItem extends DataItem {

    /**
     * Gets the title.
     *
     * @return A {@link CharSequence} that represents the title of the item.
     */
    public abstract CharSequence getTitle();

    /**
     * Gets the subtitle.
     *
     * @return A {@link CharSequence} that represents the subtitle.
     */
    public abstract CharSequence getSubtitle();
}
