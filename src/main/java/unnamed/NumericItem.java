package unnamed;

/**
 * Base class for items that hold a value and a total.
 */
public abstract class NumericItem extends DataItem {
    /**
     * Gets the value held by this item.
     *
     * @return An int that is the value.
     */
    public abstract int getValue();

    /**
     * Gets the total held by this item.
     *
     * @return An int that is the total.
     */
    public abstract int getTotal();
}
