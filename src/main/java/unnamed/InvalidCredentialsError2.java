package unnamed;

/**
 * Built by RequestError for server errors of type INVALID_CREDENTIALS.
 */
public final class InvalidCredentialsError2 extends RequestError {

  /**
   * Constructs a new {@link InvalidCredentialsError2}.
   *
   * @param message The error message.
   */
  public InvalidCredentialsError2(final String message) {
    super(message);
  }
}
