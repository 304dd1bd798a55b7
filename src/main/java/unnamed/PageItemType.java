/*
 * Lists the kinds of page item, each pairing a content class with the string key that Jackson
 * writes for it.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonValue;

public enum PageItemType {
    ALBUM(Album.class, "album"),
    PLAYLIST(Playlist.class, "playlist"),
    ARTIST(Artist.class, "artist"),
    RADIO(ThemeRadio.class, "radio"),
    TRACK(Track.class, "track"),
    USER(User.class, "user"),
    LIVESTREAMING(Album2.class, "livestream"),
    GENERIC(null, "generic"),
    DEEPLINK(null, "deeplink"),
    NATIVE_ADS(null, "native"),
    CHANNEL(null, "channel"),
    PODCAST(Podcast.class, "show"),
    APP(null, "app"),
    EXTERNAL_LINK(null, "external-link"),
    MATCH_PLAYED(null, "match-played"),
    MATCH_UPCOMING(null, "match-upcoming"),
    MATCH_LIVE(null, "match-live"),
    PAGE(null, "page"),
    USER_FLOW(User.class, "user-flow"),
    VIDEO(null, "video-link"),
    CONVERSION(null, "conversion"),
    AUDIO_BOOK(null, "audiobook");

    /**
     * Null for kinds with no content class, such as GENERIC or PAGE; USER and USER_FLOW share
     * User.
     */
    public final Class contentClass;
    private final String key;

    private PageItemType(Class contentClass, String key) {
        this.contentClass = contentClass;
        this.key = key;
    }

    /**
     * Serialized as the key, so PODCAST appears as "show" and VIDEO as "video-link" rather than as
     * the constant names.
     */
    @JsonValue
    public final String getKey() {
        return this.key;
    }
}
