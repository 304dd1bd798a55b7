package unnamed;

/**
 * An album linked to a user (the user id and the time it was added).
 */
public interface UserLinkedItem {
}
