/*
 * Declares nothing beyond Named, which it extends.
 */
package unnamed;

public interface NamedItem extends Named {
}
