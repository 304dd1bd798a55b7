/*
 * An empty interface; no member uses the type parameter T.
 */
package unnamed;

public interface Marker<T> {
}
