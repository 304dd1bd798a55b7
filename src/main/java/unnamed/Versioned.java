/*
 * Contract for objects that report an integer version.
 */
package unnamed;

public interface Versioned {
    public abstract int getVersion();
}
