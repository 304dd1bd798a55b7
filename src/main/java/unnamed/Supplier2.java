/*
 * Generic one-method contract: getValue returns a value of type T.
 */
package unnamed;

public interface Supplier2<T> {
    T getValue();
}
