package unnamed;

/**
 * Loads a single Track for the given string as a stream.
 */
public interface ItemFetcher {
    StreamOps<Track> fetchItem(String tag);
}
