/*
 * Carries two type parameters but has no fields or methods.
 */
package unnamed;

public final class Tuple<D, C> {
}
