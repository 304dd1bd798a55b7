/*
 * Builds the converter chains that turn cached network responses into models. Each public factory
 * wraps a JSON-level converter in a GatewayConverter, which finds the payload inside the response
 * body and passes it on. The album, status and playlist-track chains draw their DAOs from the
 * shared cache database helper. Every call builds fresh converter objects.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;

public final class ConverterFactory {


    // region Members
    public final ObjectMapperProvider objectMapper;
    private final Logger logger;
    public final CacheOpenHelper cacheDatabase;
    // endregion

    // region ConverterFactory
    public ConverterFactory(final ObjectMapperProvider objectMapper,
                            final CacheOpenHelper cacheDatabase, final Logger logger) {
        this.objectMapper = objectMapper;
        this.cacheDatabase = cacheDatabase;
        this.logger = logger;
    }

    /**
     * Pairs the supplied converter with a new ErrorRethrowHandler as the mapper for server errors
     * reported in the response.
     */
    public final <T> DataSource2<CachedResponse, T>
    createGatewayConverter(final DataSource2<JsonParser, T> converter) {
        return new GatewayConverters.GatewayConverter<>(converter,
                objectMapper, new ErrorRethrowHandler<>());
    }

    public final DataSource2<CachedResponse, Album2> createBasicConverter() {
        return createGatewayConverter(createRawConverter());
    }

    public final DataSource2<CachedResponse, Album2.AlbumCursorFactory> createStatusConverter() {
        return this.createGatewayConverter(new AlbumConverter.AlbumConverterFactory(
                createRawConverter()));
    }

    /**
     * Playlist songs are parsed by a PlaylistSongsConverter that reads tracks through the track
     * factory and writes the playlist row through playlistDao. pUnwrapModel reaches the entity
     * converter through setUnwrapModel and the factory through withFlagTyped.
     */
    public final DataSource2<CachedResponse, PlaylistTrackCursorWrapper> createPlaylistSongsConverter(
            final String playlistId,
            final boolean pUnwrapModel) {
        return createGatewayConverter(
                new PlaylistSongsConverter(cacheDatabase, createSongsConverterBuilder(playlistId, pUnwrapModel),
                        cacheDatabase.playlistDao, playlistId));
    }

    public final TrackForPlaylistConverter.TrackForPlaylistConverterFactory createSongsConverterBuilder(final String playlistId, final boolean unwrapModel) {
        return new TrackForPlaylistConverter.TrackForPlaylistConverterFactory(createSongsConverter(playlistId, unwrapModel)).withFlagTyped(unwrapModel);
    }

    private DaoConverter<TrackForPlaylist, ?> createSongsConverter(String id, boolean pUnwrapModel) {
        return new TrackForPlaylistConverter(cacheDatabase.userPlaylistDao, id).setUnwrapModel(pUnwrapModel);
    }

    private AlbumConverter createRawConverter() {
        // A new AlbumConverter over liveStreamDao is built on each call.
        return new AlbumConverter(cacheDatabase.liveStreamDao);
    }
    // endregion

}
