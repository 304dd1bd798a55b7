/*
 * Supplies the sort spinner's adapter and its selected position.
 */
package unnamed;

public interface SortOptions {
    public ItemAdapter getAdapter();

    public int getSelection();
}
