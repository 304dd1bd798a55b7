/*
 * Highlight entry tied to an artist, holding the artist id, a title, the highlight type and an
 * item id, and reporting the artist id as its Highlight value.
 */
package unnamed;

public class ArtistHighlight implements Highlight {
    @SuppressWarnings("WeakerAccess")
    public String artistId;
    @SuppressWarnings("WeakerAccess")
    public String title;
    @SuppressWarnings("WeakerAccess")
    public ArtistHighlightType type;
    @SuppressWarnings("WeakerAccess")
    public String itemId;
    /**
     * payload is left out of toString, equals and hashCode, so two highlights that differ only in
     * payload compare equal.
     */
    @SuppressWarnings("unused")
    public Object payload;


    @Override
    public String toString() {
        return "ArtistHighlight{" +
                "mArtistId='" + artistId + '\'' +
                ", mTitle='" + title + '\'' +
                ", mType=" + type +
                ", mItemId='" + itemId + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This uses instanceof rather than a class check, so a subclass instance can compare equal
        // when the four fields match. A null argument fails this test.
        if (!(o instanceof ArtistHighlight)) return false;

        ArtistHighlight that = (ArtistHighlight) o;

        if (!(artistId != null ? artistId.equals(that.artistId) : that.artistId == null))
            return false;
        if (!(title != null ? title.equals(that.title) : that.title == null)) return false;
        if (!(type != null ? type.equals(that.type) : that.type == null)) return false;
        return itemId != null ? itemId.equals(that.itemId) : that.itemId == null;
    }

    @Override
    public int hashCode() {
        int result = artistId != null ? artistId.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (itemId != null ? itemId.hashCode() : 0);
        return result;
    }

    @Override
    public final Object getValue() {
        return artistId;
    }
}
