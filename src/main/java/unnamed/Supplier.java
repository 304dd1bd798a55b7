/*
 * One-method source: get returns a T and takes no arguments.
 */
package unnamed;

public interface Supplier<T> {
    public T get();
}
