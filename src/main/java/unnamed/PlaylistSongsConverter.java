/*
 * Parses a playlist response that carries the playlist's tracks plus optional add or delete status
 * flags, then stores the playlist's row with its track count. Track parsing and cursor loading are
 * delegated to the track factory. A failed status becomes a ServerError whose type is chosen from
 * the error code. Nothing is cached by key: transformKey yields null and nothing runs after
 * parsing.
 */
package unnamed;

import com.garlemex.core.coredata.exceptions.ServerError;
import com.garlemex.core.sponge.exceptions.CacheExpiredException;
import com.garlemex.core.sponge.exceptions.NoDataFoundException;
import com.garlemex.core.sponge.exceptions.ParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import lombok.SneakyThrows;

public final class PlaylistSongsConverter extends AsyncModelConverter {

    /**
     * Reads the SONGS array into a cursor wrapper and also serves cache loads.
     */
    private final TrackForPlaylistConverter.TrackForPlaylistConverterFactory innerConverter;
    /**
     * Stores the playlist row whose track count and update time come from the response.
     */
    private final PlaylistDao playlistSongsSaver;
    private final String playlistId;

    // region PlaylistSongsConverter
    public PlaylistSongsConverter(
            final CacheOpenHelper cacheDatabase,
            final TrackForPlaylistConverter.TrackForPlaylistConverterFactory innerConverter,
            final PlaylistDao playlistSongsSaver,
            final String playlistId) {

        super(cacheDatabase);
        this.innerConverter = innerConverter;
        this.playlistSongsSaver = playlistSongsSaver;
        this.playlistId = playlistId;
    }
    // endregion

    // region ModelConverter
    @Override
    public final Object loadFromCache(final Object key, final long edge) throws CacheExpiredException, NoDataFoundException {
        return (PlaylistTrackCursorWrapper) innerConverter.loadCursor(key, edge);
    }

    @Override
    public final String transformKey(final String key) {
        return null;
    }

    @SneakyThrows
    @Override
    protected final Object doParse(JsonParser p, CacheEntry2 cacheData) {
        // Declared outside the loop so it can be closed if a later field fails after SONGS has
        // been read.
        PlaylistTrackCursorWrapper songs = null;

        try {
            // The parser must sit on the root object or on its first field name; the method then
            // moves onto the first field's value.
            JsonToken event = p.getCurrentToken();
            if (event == JsonToken.START_OBJECT) {
                event = p.nextToken();
            }

            if (event != JsonToken.FIELD_NAME) {
                throw new ParseException("Failed to parse playlists songs");
            }
            event = p.nextToken();


            boolean pendingAdd = false;
            try {
                while (event != JsonToken.END_OBJECT) {
                    String name = p.getCurrentName();
                    // Field names are matched with exact case. Unknown fields are skipped together
                    // with their children.
                    switch (name) {
                        case "SONGS":
                            songs = (PlaylistTrackCursorWrapper) innerConverter.readOrLoad(p, cacheData);
                            break;
                        case "ADD_STATUS":
                        case "DELETE_STATUS":
                            // A false status must be followed by an ADD_ERROR field, whose text
                            // picks the error type. QUOTA_ERROR and ERROR_DATA_EXISTS map to their
                            // own types, and any other value, REQUEST_ERROR included, maps to a
                            // permission error. A missing ADD_ERROR is a ParseException.
                            if (!p.getBooleanValue()) {
                                String otherKey = p.nextFieldName();
                                if ("ADD_ERROR".equals(otherKey)) {

                                    String error = p.nextTextValue();

                                    switch (error) {
                                        case "QUOTA_ERROR":
                                            throw ServerError.create(ServerError.ErrorType.QUOTA_ERROR, "QUOTA_ERROR");
                                        case "ERROR_DATA_EXISTS":
                                            throw ServerError.create(ServerError.ErrorType.DATA_EXISTS_ERROR, "ERROR_DATA_EXISTS");
                                        case "REQUEST_ERROR":
                                        default:
                                            throw ServerError.create(ServerError.ErrorType.PERMISSION_ERROR, "Cannot add/del track from playlist");
                                    }
                                } else {
                                    throw new ParseException("field 'ADD_ERROR' not found while trying to parse playlists songs");
                                }
                            }
                            // Reached only with a true status. A later DELETE_STATUS resets it, so
                            // the last status field decides.
                            pendingAdd = "ADD_STATUS".equals(name);
                            break;
                        default:
                            p.skipChildren();
                    }
                    // Moves past the value just handled and, when a field name follows, onto that
                    // field's value, so each pass starts on a value.
                    event = p.nextToken();
                    if (event == JsonToken.FIELD_NAME) {
                        event = p.nextToken();
                    }
                }
            } catch (Exception e) {
                IoUtils.closeQuietly(songs);
                throw e;
            }

            if(songs == null) {
                throw new ParseException("field 'SONGS' not found while trying to parse playlists songs");
            }

            // Save the playlist data
            final int nbTracks = songs.totalCount;
            // The row takes its track count from the cursor's totalCount. lastUpdateTime is set to
            // the entry's lastAccess only after a successful add; otherwise it keeps whatever a
            // new Playlist holds.
            final Playlist entity = new Playlist();
            entity.id = playlistId;
            entity.nbTracks = nbTracks;
            if (pendingAdd) {
                entity.lastUpdateTime = cacheData.lastAccess;
            }
            playlistSongsSaver.insertEntity(entity, true);
            // The returned cursor stays open, and the caller is responsible for closing it.
            return songs;

        } catch (IOException e) {
            throw new ParseException(e);
        }
    }

    @Override
    protected final void finishParse(CacheEntry2 cacheData) { }
    // endregion
}
