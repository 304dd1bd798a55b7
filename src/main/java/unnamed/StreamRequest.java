/*
 * Describes an image request by its key and stream type, for the fetchers.
 */
package unnamed;

public interface StreamRequest {

    String getKey();

    int getStreamType();
}
