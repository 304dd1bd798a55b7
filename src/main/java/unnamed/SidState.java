package unnamed;

/**
 * State of the sid of an ApiSession: VALID, or NEED_REFRESH when a new one must be fetched.
 */
public enum SidState {
    VALID,
    NEED_REFRESH
}
