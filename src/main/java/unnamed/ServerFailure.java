package unnamed;

/**
 * Built for SERVER_ERROR. The no-argument constructor uses a fixed default message.
 */
public final class ServerFailure extends RequestError {

  /**
   * Constructs a new {@link ServerFailure}.
   *
   * @param message The error message.
   */
  public ServerFailure(final String message) {
    super(message);
  }

  /**
   * Constructs a new {@link ServerFailure}.
   */
  public ServerFailure() {
    super("Default server error message");
  }
}
