/*
 * One-method test: apply takes a T and returns a boolean.
 */
package unnamed;

public interface Predicate<T> {
    public boolean apply(T input);
}
