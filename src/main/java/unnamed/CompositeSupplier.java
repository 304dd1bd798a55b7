/*
 * Joins Item with raw Supplier2 under one type, adding no members.
 */
package unnamed;

public interface CompositeSupplier extends Item, Supplier2 {
}
