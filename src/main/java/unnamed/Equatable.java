/*
 * Lets an object say whether another Equatable counts as a match.
 */
package unnamed;

public interface Equatable {
    boolean matches(Equatable other);
}
