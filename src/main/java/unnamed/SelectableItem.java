package unnamed;

/**
 * Base class for the items which can be selected.
 */
public abstract class SelectableItem extends MediaItem2 {
    /**
     * Test if the item is selected.
     * @return True if the item is currently selected, false otherwise.
     */
    public abstract boolean isSelected();

    /**
     * Gets the source badge of the item.
     *
     * @return A {@link Badge} entity which is the source of the item.
     */
    public abstract Badge getSource();
}
