/*
 * Exposes text labels for a network's type, subtype and state.
 */
package unnamed;

public interface NetworkLabels {
    String getTypeLabel();

    String getSubtypeLabel();

    String getStateLabel();
}
