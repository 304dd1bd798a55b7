package unnamed;

/**
 * An artist linked to a user (the user id and the time it was added).
 */
public interface UserItem {
}
