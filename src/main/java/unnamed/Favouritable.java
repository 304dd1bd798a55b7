package unnamed;

/**
 * A cached model that supplies its value and can be unwrapped into its favourite form.
 */
public interface Favouritable extends Item, Supplier2 {
}
