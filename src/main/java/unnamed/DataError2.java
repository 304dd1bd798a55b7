package unnamed;

/**
 * Built by RequestError for server errors of type DATA_ERROR.
 */
public final class DataError2 extends RequestError {

  /**
   * Constructs a new {@link DataError2}.
   *
   * @param message The error message.
   */
  public DataError2(final String message) {
    super(message);
  }
}
