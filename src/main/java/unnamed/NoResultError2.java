package unnamed;

/**
 * Built by RequestError for server errors of type NO_RESULT_ERROR.
 */
public final class NoResultError2 extends RequestError {

  /**
   * Constructs a new {@link NoResultError2}.
   *
   * @param message The error message.
   */
  public NoResultError2(final String message) {
    super(message);
  }
}
