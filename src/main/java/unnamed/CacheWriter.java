package unnamed;

/**
 * Where the player's caching data source stores each filled block of a track: length bytes of
 * data, to go at the given position of the cached file. Returns the number of bytes now cached.
 */
public interface CacheWriter {

    int write(byte[] data, int length, int position, byte[] buffer);
}
