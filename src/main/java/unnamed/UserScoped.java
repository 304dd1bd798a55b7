package unnamed;

/**
 * A playlist linked to a user (the user id and the time it was added).
 */
public interface UserScoped {
}
