package unnamed;

/**
 * A theme radio: supplies its value and can be unwrapped into its favourite form.
 */
public interface FavouritableRadio extends Item, Supplier2 {
}
