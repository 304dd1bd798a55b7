/*
 * Another Item plus raw Supplier2 combination with no added members.
 */
package unnamed;

public interface ItemSupplier extends Item, Supplier2 {
}
