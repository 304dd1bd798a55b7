/*
 * Supplies the text ItemAdapter shows for each drop-down row.
 */
package unnamed;

public interface LabelProvider {
    CharSequence getLabel();
}
