package unnamed;

/**
 * Item-selection callback tied to its owner. Its index is always 1.
 */
public final class ItemSelectedListenerImpl
implements je.a {
    final Listener owner;
    final int index;

    public ItemSelectedListenerImpl(Listener owner) {
        this.owner = owner;
        this.index = 1;
    }

    public static interface Listener {
    }

}
