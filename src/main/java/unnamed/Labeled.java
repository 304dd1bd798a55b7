/*
 * Single-method interface for objects that expose a text label.
 */
package unnamed;

public interface Labeled {
    String getLabel();
}
