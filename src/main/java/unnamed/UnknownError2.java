package unnamed;

/**
 * Built for UNKNOWN, unmapped types, and any throwable with no other mapping.
 */
public final class UnknownError2 extends RequestError {

  /**
   * Constructs a new {@link UnknownError2}.
   *
   * @param message The error message.
   */
  public UnknownError2(final String message) {
    super(message);
  }
}
