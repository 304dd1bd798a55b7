/*
 * Single query reporting whether a connection is currently available.
 */
package unnamed;

public interface ConnectionChecker {
    boolean isConnected();
}
