/*
 * Kinds of artist highlight. Each pairs the model class of the highlighted item with the string
 * key that Jackson writes through getKey and that ArtistHighlightCursor matches when reading rows.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonValue;

public enum ArtistHighlightType {
    ARTIST_HIGHLIGHT_ALBUM(Album.class, "album"),
    ARTIST_HIGHLIGHT_PLAYLIST(Playlist.class, "playlist"),
    ARTIST_HIGHLIGHT_PODCAST(Podcast.class, "talkshow"),
    ;

    public final Class itemClass;
    private final String key;


    ArtistHighlightType(Class itemClass, String key) {
        this.itemClass = itemClass;
        this.key = key;
    }

    @JsonValue
    public final String getKey() {
        return this.key;
    }
}
