package unnamed;

/**
 * Built by RequestError for server errors of type EXPIRED_SESSION.
 */
public final class ExpiredSessionError extends RequestError {

  /**
   * Constructs a new {@link ExpiredSessionError}.
   *
   * @param message The error message.
   */
  public ExpiredSessionError(final String message) {
    super(message);
  }
}
