/*
 * Raw Supplier2 subtype with no members; Lyrics implements it.
 */
package unnamed;

public interface ContentSupplier extends Supplier2 {
}
