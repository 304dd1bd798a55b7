package unnamed;

/**
 * A theme radio linked to a user (the user id and the time it was added).
 */
public interface IdentifiedForUser {
}
