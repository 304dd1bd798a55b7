package unnamed;

/**
 * An item that provides a stream request.
 */
public abstract class MediaItem2 extends DataItem {

    /**
     * Returns the streaming model for this item.
     *
     * @return a {@link StreamRequest} to stream this item.
     */
    public abstract StreamRequest getModel();
}
