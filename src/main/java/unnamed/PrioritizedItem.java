package unnamed;

/**
 * An abortable item that holds a priority.
 */
public interface PrioritizedItem extends Abortable {
    
    /**
     * Get the priority of this item
     */
    public int getPriority();
}
