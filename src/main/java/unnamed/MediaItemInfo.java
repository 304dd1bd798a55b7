/*
 * Immutable description of a downloadable media item: id, type, URL, quality and metadata, exposed
 * through the Downloadable getters and a readable toString.
 */
package unnamed;

public abstract class MediaItemInfo implements Downloadable {
    public final String mediaId;
    public final String type;
    private final String url;
    private final String metadata;
    private final int quality;

    /**
     * Metadata defaults to an empty string when it is not given.
     */
    public MediaItemInfo(String mediaId, String type, String url, int quality) {
        this(mediaId, type, url, quality, "");
    }

    public MediaItemInfo(String mediaId, String type, String url, int quality, String metadata) {
        this.mediaId = mediaId;
        this.type = type;
        this.url = url;
        this.quality = quality;
        this.metadata = metadata;
    }

    /**
     * The builder starts at 500 characters, and longer output still works because StringBuilder
     * grows.
     */
    @Override
    public String toString() {
        return new StringBuilder(500).append("media id = ").append(mediaId).append(" : type = ").append(type).append(" : quality = ").append(quality).append(" : url = ").append(url).append(" : metadata = ").append(metadata).toString();
    }

    /**
     * Returns the url given at construction.
     */
    @Override
    public final String getLocalPath() {
        return url;
    }

    @Override
    public final String getMediaId() {
        return mediaId;
    }

    @Override
    public final String getType() {
        return type;
    }

    @Override
    public final int getQuality() {
        return quality;
    }

    @Override
    public final String getMetadata() {
        return metadata;
    }
}
