/*
 * Lists the gateway's path templates as a fixed set of constants, each pairing a template with a
 * flag saying whether that endpoint is paginated. A caller picks a constant and fills its %s slots
 * by calling format or path with the ids, and both hand the template and arguments to
 * Strings.format. isPaginated and path are public final fields that callers read directly.
 */
package unnamed;

public final class ApiPath {
    /**
     * Most templates hold one %s slot in a single path segment, so format takes one argument for
     * them.
     */
    public static final ApiPath ALBUM = new ApiPath("/album/%s", false);
    public static final ApiPath ALBUM_TRACKS = new ApiPath("/album/%s/tracks", true);
    public static final ApiPath ARTIST = new ApiPath("/artist/%s", false);
    public static final ApiPath ARTIST_ALBUMS = new ApiPath("/artist/%s/albums", true);
    public static final ApiPath ARTIST_DISCOGRAPHY = new ApiPath("/artist/%s/discography", true);
    public static final ApiPath ARTIST_DISCOGRAPHY_NON_OFFICIAL = new ApiPath("/artist/%s/discography_non_official", true);
    public static final ApiPath ARTIST_FEATURED_IN = new ApiPath("/artist/%s/featuredin", true);
    public static final ApiPath ARTIST_HIGHLIGHT = new ApiPath("/artist/%s/highlight", true);
    public static final ApiPath ARTIST_MOST_POPULAR_RELEASE = new ApiPath("/artist/%s/mostPopularRelease", true);
    public static final ApiPath ARTIST_PLAYLISTS = new ApiPath("/artist/%s/playlists", true);
    public static final ApiPath ARTIST_RELATED = new ApiPath("/artist/%s/related", true);
    public static final ApiPath ARTIST_TOP_TRACKS = new ApiPath("/artist/%s/toptracks", true);
    public static final ApiPath AUDIOBOOK = new ApiPath("/audiobook/%s", false);
    public static final ApiPath AUDIOBOOK_CHAPTERS = new ApiPath("/audiobook/%s/chapters", false);
    /**
     * Templates with no slot need no arguments to format: this one, FAMILY_PROFILES, GENRES,
     * PODCASTS_GENRE, ROOT, SEARCH_HISTORY and TRENDING_SEARCHES.
     */
    public static final ApiPath CHANNELS = new ApiPath("/searchChannels", true);
    public static final ApiPath CHAPTER = new ApiPath("/chapter/%s", false);
    public static final ApiPath CHART_ALBUMS = new ApiPath("/chart/%s/albums", true);
    public static final ApiPath CHART_ARTISTS = new ApiPath("/chart/%s/artists", true);
    public static final ApiPath CHART_PLAYLISTS = new ApiPath("/chart/%s/playlists", true);
    public static final ApiPath CHART_TRACKS = new ApiPath("/chart/%s/tracks", true);
    /**
     * Two slots, filled in order: the first follows /user/ and the second follows /dislike/.
     * USER_DYNAMIC_PAGE, USER_ONBOARDING_CHANNEL_ARTISTS, USER_RADIO_ARTISTS and USER_RADIO_TRACKS
     * likewise take two arguments.
     */
    public static final ApiPath DISLIKE = new ApiPath("/user/%s/dislike/%s", true);
    public static final ApiPath USER_DYNAMIC_PAGE = new ApiPath("/user/%s/dynamic_page/%s", false);
    public static final ApiPath EDITORIAL_RELEASES = new ApiPath("/editorial/%s/releases", true);
    public static final ApiPath EPISODE = new ApiPath("/episode/%s", false);
    public static final ApiPath EPISODES = new ApiPath("/episodes/%s", false);
    public static final ApiPath FAMILY_PROFILES = new ApiPath("/familyProfiles", false);
    public static final ApiPath GENRE = new ApiPath("/genre/%s", false);
    public static final ApiPath GENRES = new ApiPath("/genre", false);
    public static final ApiPath GENRE_PODCASTS = new ApiPath("/genre/%s/podcasts", false);
    public static final ApiPath INAPPS = new ApiPath("/user/%s/inapps", false);
    public static final ApiPath LIVESTREAM = new ApiPath("/livestream/%s", true);
    public static final ApiPath LYRICS = new ApiPath("/lyrics/%s", false);
    public static final ApiPath NOTIFICATION = new ApiPath("/notification/%s", false);
    public static final ApiPath PLAYLIST = new ApiPath("/playlist/%s", false);
    public static final ApiPath PLAYLIST_TRACKS = new ApiPath("/playlist/%s/tracks", true);
    public static final ApiPath PODCAST = new ApiPath("/podcast/%s", false);
    public static final ApiPath PODCASTS_GENRE = new ApiPath("/podcasts_genre", false);
    public static final ApiPath PODCAST_EPISODES = new ApiPath("/podcast/%s/episodes", true);
    public static final ApiPath RADIO = new ApiPath("/radio/%s", false);
    public static final ApiPath RADIO_GENRE = new ApiPath("/radio/%s/genre", false);
    /**
     * An empty template that takes no arguments; it is the only constant without a leading slash.
     */
    public static final ApiPath ROOT = new ApiPath("", false);
    public static final ApiPath SEARCH_ALBUMS = new ApiPath("/search/albums/%s", true);
    public static final ApiPath SEARCH_ARTISTS = new ApiPath("/search/artists/%s", true);
    public static final ApiPath SEARCH_HISTORY = new ApiPath("/search_history", true);
    public static final ApiPath SEARCH_LIVESTREAMINGS = new ApiPath("/search/livestreamings/%s", true);
    public static final ApiPath SEARCH_PLAYLISTS = new ApiPath("/search/playlists/%s", true);
    public static final ApiPath SEARCH_PODCASTS = new ApiPath("/search/podcasts/%s", true);
    public static final ApiPath SEARCH_RADIOS = new ApiPath("/search/radios/%s", true);
    public static final ApiPath SEARCH_TRACKS = new ApiPath("/search/tracks/%s", true);
    public static final ApiPath SEARCH_USERS = new ApiPath("/search/users/%s", true);
    /**
     * The two slots share one path segment, joined by an underscore, so arguments 12 and 34 fill
     * them in order as /smarttracklist/12_34/artists. SMART_TRACKLIST_DATA and
     * SMART_TRACKLIST_TRACKS below use the same pair.
     */
    public static final ApiPath SMART_TRACKLIST_ARTISTS = new ApiPath("/smarttracklist/%s_%s/artists", true);
    public static final ApiPath SMART_TRACKLIST_DATA = new ApiPath("/smarttracklist/%s_%s/data", true);
    public static final ApiPath SMART_TRACKLIST_TRACKS = new ApiPath("/smarttracklist/%s_%s/tracks", true);
    public static final ApiPath SUGGEST = new ApiPath("/suggest/%s", true);
    /**
     * TRACK and TRACKS differ only by the final s in the path; each takes one argument and neither
     * is paginated.
     */
    public static final ApiPath TRACK = new ApiPath("/track/%s", false);
    public static final ApiPath TRACKS = new ApiPath("/tracks/%s", false);
    public static final ApiPath TRENDING_SEARCHES = new ApiPath("/trending_searches", true);
    public static final ApiPath USER = new ApiPath("/user/%s", false);
    public static final ApiPath USER_ALBUMS = new ApiPath("/user/%s/albums", true);
    public static final ApiPath USER_ARTISTS = new ApiPath("/user/%s/artists", true);
    public static final ApiPath USER_AUDIOBOOKS = new ApiPath("/user/%s/audiobooks", true);
    public static final ApiPath USER_FAV_PLAYLISTS = new ApiPath("/user/%s/fav_playlists", true);
    public static final ApiPath USER_FAV_RADIOS = new ApiPath("/user/%s/fav_radios", true);
    public static final ApiPath USER_FOLLOWERS = new ApiPath("/user/%s/followers", true);
    public static final ApiPath USER_FOLLOWINGS = new ApiPath("/user/%s/followings", true);
    public static final ApiPath USER_FRIENDS = new ApiPath("/user/%s/friends", true);
    public static final ApiPath USER_HISTORY = new ApiPath("/user/%s/history", false);
    public static final ApiPath USER_LAST_ALBUMS = new ApiPath("/user/%s/last_albums", true);
    public static final ApiPath USER_LAST_FAV_PLAYLISTS = new ApiPath("/user/%s/last_fav_playlists", true);
    public static final ApiPath USER_LAST_PLAYLISTS = new ApiPath("/user/%s/last_playlists", true);
    public static final ApiPath USER_NOTIFICATIONS = new ApiPath("/user/%s/notifications", false);
    public static final ApiPath USER_ONBOARDING_CHANNELS = new ApiPath("/user/%s/onboarding_channels", true);
    public static final ApiPath USER_ONBOARDING_CHANNEL_ARTISTS = new ApiPath("/user/%s/onboarding_channels/%s/artists", true);
    public static final ApiPath USER_ONBOARDING_REONBOARD_STEP = new ApiPath("/user/%s/onboarding_reonboard_step", true);
    public static final ApiPath USER_PERSONAL_SONGS = new ApiPath("/user/%s/personal_songs", true);
    public static final ApiPath USER_PLAYLISTS = new ApiPath("/user/%s/playlists", true);
    public static final ApiPath USER_PODCASTS = new ApiPath("/user/%s/podcasts", true);
    public static final ApiPath USER_RADIOS = new ApiPath("/user/%s/radios", true);
    public static final ApiPath USER_RADIO_ARTISTS = new ApiPath("/user/%s/radio/%s/artists", true);
    public static final ApiPath USER_RADIO_TRACKS = new ApiPath("/user/%s/radio/%s/tracks", true);
    public static final ApiPath USER_RECENTLY_PLAYED = new ApiPath("/user/%s/recentlyplayed", true);
    public static final ApiPath USER_SAMPLED_COLLECTION = new ApiPath("/user/%s/sampled_collection", true);
    public static final ApiPath USER_SAMPLED_COLLECTION_PLAYLISTS = new ApiPath("/user/%s/sampled_collection_playlists", true);
    public static final ApiPath USER_SHUFFLE_MYMUSIC = new ApiPath("/user/%s/shuffle_mymusic", true);
    public static final ApiPath USER_SMART_TRACKLIST = new ApiPath("/user/%s/smarttracklist", true);
    /**
     * The flag cannot be read off the path. These three user top lists are not paginated, while
     * USER_TOP_RADIOS and USER_TOP_TRACKS are. AUDIOBOOK_CHAPTERS is not paginated, while
     * PODCAST_EPISODES is. Check the constant rather than guess.
     */
    public static final ApiPath USER_TOP_ALBUMS = new ApiPath("/user/%s/topalbums", false);
    public static final ApiPath USER_TOP_ARTISTS = new ApiPath("/user/%s/topartists", false);
    public static final ApiPath USER_TOP_PLAYLISTS = new ApiPath("/user/%s/topplaylists", false);
    public static final ApiPath USER_TOP_RADIOS = new ApiPath("/user/%s/top_radios", true);
    public static final ApiPath USER_TOP_TRACKS = new ApiPath("/user/%s/toptracks", true);
    public static final ApiPath USER_TRACKS = new ApiPath("/user/%s/tracks", true);
    /**
     * Set once per constant in the constructor and final. This class only stores it; how paging
     * uses it is decided by the code that reads the constant.
     */
    public final boolean isPaginated;
    /**
     * The raw template with its %s slots still in place; format and path never change it.
     */
    public final String path;

    /**
     * Private, so no paths exist beyond the constants above. Each constant is a single shared
     * instance, so == identifies an endpoint.
     */
    private ApiPath(String path, boolean isPaginated) {
        this.path = path;
        this.isPaginated = isPaginated;
    }

    /**
     * Passes the template and the whole argument array unchanged to Strings.format. The argument
     * count should match the template's slots, which is none, one or two depending on the
     * constant.
     */
    public final String format(Object... args) {
        return Strings.format(this.path, args);
    }

    /**
     * A second name for format: it forwards the same argument array, so both give the same string
     * for the same input.
     */
    public final String path(Object... args) {
        return format(args);
    }
}
