/*
 * Raw Supplier2 subtype; its only method is the inherited getValue.
 */
package unnamed;

public interface ScopedSupplier extends Supplier2 {
}
