/*
 * Provides one shared Jackson ObjectMapper with custom deserializers for the app's model classes.
 * The nested Holder's static block does all setup the first time Holder is touched, and the JVM's
 * class initialization runs it at most once, before getMapper can return MAPPER. Base
 * deserializers are built first and passed into the constructors of composite ones, then every
 * mapping goes into a single SimpleModule that is registered last.
 */
package unnamed;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

public final class JsonMapper {

    /**
     * Every call returns the same mapper; the first access to Holder runs its static block to
     * completion before MAPPER is handed out.
     */
    public static ObjectMapper getMapper() {
        return Holder.MAPPER;
    }

    public static final class Holder {

        private static final ObjectMapper MAPPER = new ObjectMapper();

        static {
            // With this off, properties that are marked as ignored do not raise an error when they
            // appear in the input.
            MAPPER.configure(DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES, false);

            // custom deserializers
            DateDeserializer dateParser = new DateDeserializer();
            // The three date deserializers are created once here and passed to every deserializer
            // below that takes one, so each date format is handled by a single shared instance.
            DateTimeDeserializer dateTimeDeserializer = new DateTimeDeserializer();
            Iso8601DateDeserializer isoDateDeserializer = new Iso8601DateDeserializer();

            // The instances registered below for Playlist, Album, Artist, Podcast and ThemeRadio
            // are the same objects passed into the constructors of the favorite, extended,
            // contributor and track deserializers.
            PlaylistDeserializer playlistDeserializer = new PlaylistDeserializer(dateTimeDeserializer);
            AlbumDeserializer albumDeserializer = new AlbumDeserializer(dateParser);
            ArtistDeserializer artistDeserializer = new ArtistDeserializer(dateParser);
            // TrackDeserializer2 is generic but is held and registered here as a raw type.
            TrackDeserializer2 trackDeserializer = new TrackDeserializer2<>(dateParser);

            GroupedListDeserializer groupedListDeserializer = new GroupedListDeserializer(dateParser);
            PodcastDeserializer podcastDeserializer = new PodcastDeserializer(dateParser);
            EpisodeParser episodeDeserializer = new EpisodeParser(dateTimeDeserializer);
            LyricsDeserializer lyricsDeserializer = new LyricsDeserializer();
            RadioDeserializer radioDeserializer = new RadioDeserializer();
            GenreParser genreDeserializer = new GenreParser();
            UserDeserializer userDeserializer = new UserDeserializer(dateParser);
            NotificationDeserializer notificationDeserializer = new NotificationDeserializer(isoDateDeserializer);
            MixedItemDeserializer mixedDeserializer = new MixedItemDeserializer();
            MixedItemListDeserializer mixedArrayDeserializer = new MixedItemListDeserializer();
            ListDeserializer listDeserializer = new ListDeserializer();
            PayloadDeserializer itemAndMetaParser = new PayloadDeserializer();

            // Playlists
            PlaylistFavoriteDeserializer playlistFavoriteParser = new PlaylistFavoriteDeserializer(playlistDeserializer, dateTimeDeserializer);

            // Tracks
            FavoriteTrackDeserializer favoriteTrackDeserializer = new FavoriteTrackDeserializer(dateParser);
            PlaylistTrackDeserializer playlistTrackDeserializer = new PlaylistTrackDeserializer(dateParser);
            PayloadItemDeserializer payloadTracksDeserializer = new PayloadItemDeserializer(dateParser);

            // Albums
            AlbumExtendedDeserializer albumExtendedParser = new AlbumExtendedDeserializer(albumDeserializer, dateTimeDeserializer);

            // Artists
            TrackDeserializer trackParser = new TrackDeserializer(artistDeserializer, dateTimeDeserializer);
            ContributorDeserializer contributorParser = new ContributorDeserializer(artistDeserializer);

            // Podcasts
            PodcastFavoriteDeserializer podcastFavoriteParser = new PodcastFavoriteDeserializer(podcastDeserializer, dateTimeDeserializer);

            // Themes Radio
            RadioFavoriteDeserializer radioFavoriteParser = new RadioFavoriteDeserializer(radioDeserializer, dateTimeDeserializer);

            // Typed
            TypedItemDeserializer typedItemParser = new TypedItemDeserializer();

            PayloadTrackDeserializer payloadTrackParser = new PayloadTrackDeserializer(dateParser);

            // All class-to-deserializer mappings are collected in this one module.
            SimpleModule module = new SimpleModule();
            // Each call tells Jackson which deserializer to use when reading a value of the given
            // class.
            module.addDeserializer(Playlist.class, playlistDeserializer);
            module.addDeserializer(PlaylistForUser.class, playlistFavoriteParser);
            module.addDeserializer(Track.class, trackDeserializer);
            module.addDeserializer(TrackForUser.class, favoriteTrackDeserializer);
            module.addDeserializer(TrackForPlaylist.class, playlistTrackDeserializer);
            module.addDeserializer(TrackWithPayload.class, payloadTracksDeserializer);
            module.addDeserializer(TrackForSmartTrackList.class, payloadTrackParser);
            module.addDeserializer(Album.class, albumDeserializer);
            module.addDeserializer(AlbumForUser.class, albumExtendedParser);
            module.addDeserializer(Artist.class, artistDeserializer);
            module.addDeserializer(ArtistForUser.class, trackParser);
            module.addDeserializer(ArtistForAlbum.class, contributorParser);
            module.addDeserializer(ArtistHighlight.class, typedItemParser);
            module.addDeserializer(User.class, userDeserializer);
            module.addDeserializer(Podcast.class, podcastDeserializer);
            module.addDeserializer(PodcastForUser.class, podcastFavoriteParser);
            // The raw Class casts here and below bypass addDeserializer's compile-time check that
            // the deserializer's type matches the target class.
            module.addDeserializer((Class) Episode.class, episodeDeserializer);
            module.addDeserializer(Lyrics.class, lyricsDeserializer);
            module.addDeserializer(ThemeRadio.class, radioDeserializer);
            module.addDeserializer(ThemeRadioForUser.class, radioFavoriteParser);
            module.addDeserializer((Class) Genre.class, genreDeserializer);
            // Deserializers created inline are used only for their single registration and shared
            // with nothing else.
            module.addDeserializer(ParcelItem.class, new DeviceDeserializer(dateTimeDeserializer));
            module.addDeserializer(StringTriple.class, new CountryDeserializer());
            module.addDeserializer((Class) Album2.class, new LivestreamDeserializer());
            module.addDeserializer(AppNotification.class, notificationDeserializer);
            module.addDeserializer(Payload.class, mixedDeserializer);
            module.addDeserializer(TrackArrayList.class, mixedArrayDeserializer);
            module.addDeserializer((Class) ThemeRadioList.class, listDeserializer);
            module.addDeserializer((Class) ItemKey.class, itemAndMetaParser);
            module.addDeserializer(TrackBatchBuilder.class, groupedListDeserializer);
            module.addDeserializer(Envelope.class, new ConfigDeserializer());
            module.addDeserializer((Class) DynamicSection.class, new DynamicSectionDeserializer());
            module.addDeserializer((Class) DynamicPageItem.class, new ItemDeserializer());
            module.addDeserializer((Class) DynamicPageImage.class, new ImageParser());
            module.addDeserializer((Class) PageTag.class, new TeamParser());
            module.addDeserializer((Class) RelatedContent.class, new RelatedParser());
            module.addDeserializer((Class) Provider.class, new ProviderParser());
            module.addDeserializer(NameValue.class, new ScreenIdsDeserializer());
            module.addDeserializer((Class) Banner.class, new BannerParser());

            // One instance serves both the primitive and the boxed boolean targets.
            BooleanDeserializer booleanDeserializer = new BooleanDeserializer();
            module.addDeserializer((Class) boolean.class, booleanDeserializer);
            module.addDeserializer((Class) Boolean.class, booleanDeserializer);
            module.addDeserializer((Class) boolean.class, booleanDeserializer);

            // The mappings above take effect for MAPPER only once the module is registered here.
            MAPPER.registerModule(module);
        }
    }
}
