package unnamed;

/**
 * Generic interface for a class that is able to provide a {@link PlayableSource} instance.
 *
 */

public interface PlayableSourceProvider<C extends PlayableSource> {

    /**
     * Returns the provided source instance.
     */
    C getItem();

}
