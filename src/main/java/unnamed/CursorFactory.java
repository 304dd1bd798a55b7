package unnamed;

/**
 * The item factory the artist highlight cursors are built with. The cursors read every field from
 * their own row, so it carries no state and no members are called on it.
 */
public final class CursorFactory {

    public CursorFactory() {
    }
}
