/*
 * Turns a NetworkSnapshot into a MeasureResult; NetworkMeasurer calls it after each snapshot
 * change.
 */
package unnamed;

public interface MeasureStrategy {
    MeasureResult measure(NetworkSnapshot snapshot);
}
