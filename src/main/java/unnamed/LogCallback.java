package unnamed;

/**
 * Result of sending a listening log (LogTransport): sent, or to be kept and sent again later.
 */
public interface LogCallback {
    void onSuccess();

    void onFailure();
}
