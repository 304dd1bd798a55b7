/*
 * Joins Item, raw Supplier2 and Keyed; Playlist implements it.
 */
package unnamed;

public interface Searchable extends Item, Supplier2, Keyed {
}
