package unnamed;

/**
 * The BR of the cards module: in a data-binding build each module's BR carries the app's ids, so
 * it takes them from BR.
 */
public class CardBindingIds extends BR {
}
