package unnamed;

/**
 * An artist highlight row, supplying its value like the other cached models.
 */
public interface Highlight extends Supplier2 {
}
