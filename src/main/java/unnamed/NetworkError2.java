package unnamed;

/**
 * Built for network failures or forced offline mode. The message is always null.
 */
public final class NetworkError2 extends RequestError {

  /**
   * Constructs a new {@link NetworkError2}.
   */
  public NetworkError2() {
    super(null);
  }
}
