/*
 * Read-only description of media that DownloadEntry.copyFrom copies field by field.
 */
package unnamed;

public interface Downloadable {
    String getType();
    String getMediaId();
    String getLocalPath();
    int getQuality();
    String getMetadata();
}
