package unnamed;

/**
 * Built for PERMISSION_ERROR. The no-argument constructor leaves the message null.
 */
public final class PermissionError2 extends RequestError {

  /**
   * Constructs a new {@link PermissionError2}.
   */
  public PermissionError2() {
    this(null);
  }

  /**
   * Constructs a new {@link PermissionError2} with a message.
   *
   * @param message A specific error message.
   */
  public PermissionError2(final String message) {
    super(message);
  }
}
