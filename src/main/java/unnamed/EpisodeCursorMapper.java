/*
 * Turns rows of the episodes cache into Episode objects. The constructor resolves each column name
 * from EpisodeDao.EpisodeColumns to an index once. map then reads the row the cursor currently
 * stands on through CursorUtils, which turns a missing column (index -1) or SQL NULL into null.
 * The cursor is never moved or closed here, so the caller positions it before each map call and
 * owns its lifetime.
 */
package unnamed;

import android.database.Cursor;

/**
 * Maps the current row of an "episodes" cursor to an Episode. Column indexes are looked up once,
 * so the cursor must keep its columns while this mapper is used; a column the query did not
 * select reads as null.
 *
 * @param <T> the episode type built (Episode)
 */
public final class EpisodeCursorMapper<T extends Episode> implements CursorMapper2 {
    /**
     * Held but not owned: closing it stays with whoever created the mapper.
     */
    private final Cursor cursor;
    private final int idIndex;
    private final int titleIndex;
    private final int descriptionIndex;
    private final int availableIndex;
    private final int releaseDateIndex;
    private final int durationIndex;
    private final int linkIndex;
    private final int shareIndex;
    private final int pictureIndex;
    private final int md5OriginIndex;
    private final int md5x32Index;
    private final int md5x64Index;
    private final int filesize32Index;
    private final int filesize64Index;
    private final int podcastIdIndex;
    private final int podcastTitleIndex;
    private final int typeIndex;
    private final int externalUrlIndex;
    private final int directStreamingIndex;
    private final int trackTokenIndex;
    private final int trackTokenExpirationIndex;

    /**
     * getColumnIndex gives -1 for a name the query did not select; that -1 is stored and later
     * read as null rather than failing, so a narrow projection yields an Episode with those fields
     * unset.
     */
    public EpisodeCursorMapper(Cursor cursor) {
        this.cursor = cursor;
        idIndex = cursor.getColumnIndex(EpisodeDao.EpisodeColumns.idColumn.name);
        titleIndex = cursor.getColumnIndex(EpisodeDao.EpisodeColumns.titleColumn.name);
        descriptionIndex = cursor.getColumnIndex(EpisodeDao.EpisodeColumns.descriptionColumn.name);
        availableIndex = cursor.getColumnIndex(EpisodeDao.EpisodeColumns.availableColumn.name);
        releaseDateIndex = cursor.getColumnIndex(EpisodeDao.EpisodeColumns.releaseDateColumn.name);
        durationIndex = cursor.getColumnIndex(EpisodeDao.EpisodeColumns.durationColumn.name);
        linkIndex = cursor.getColumnIndex(EpisodeDao.EpisodeColumns.linkColumn.name);
        shareIndex = cursor.getColumnIndex(EpisodeDao.EpisodeColumns.shareColumn.name);
        pictureIndex = cursor.getColumnIndex(EpisodeDao.EpisodeColumns.pictureColumn.name);
        md5OriginIndex = cursor.getColumnIndex(EpisodeDao.EpisodeColumns.md5OriginColumn.name);
        md5x32Index = cursor.getColumnIndex(EpisodeDao.EpisodeColumns.md5x32Column.name);
        md5x64Index = cursor.getColumnIndex(EpisodeDao.EpisodeColumns.md5x64Column.name);
        filesize32Index = cursor.getColumnIndex(EpisodeDao.EpisodeColumns.filesize32Column.name);
        filesize64Index = cursor.getColumnIndex(EpisodeDao.EpisodeColumns.filesize64Column.name);
        podcastIdIndex = cursor.getColumnIndex(EpisodeDao.EpisodeColumns.podcastIdColumn.name);
        podcastTitleIndex = cursor.getColumnIndex(EpisodeDao.EpisodeColumns.podcastTitleColumn.name);
        typeIndex = cursor.getColumnIndex(EpisodeDao.EpisodeColumns.typeColumn.name);
        externalUrlIndex = cursor.getColumnIndex(EpisodeDao.EpisodeColumns.externalUrlColumn.name);
        directStreamingIndex = cursor.getColumnIndex(EpisodeDao.EpisodeColumns.directStreamingColumn.name);
        trackTokenIndex = cursor.getColumnIndex(EpisodeDao.EpisodeColumns.trackTokenColumn.name);
        trackTokenExpirationIndex = cursor.getColumnIndex(EpisodeDao.EpisodeColumns.trackTokenExpirationColumn.name);
    }

    /**
     * Reads the columns EpisodeDao.fillValues writes, into the same fields.
     */
    @Override
    public final Object map() {
        // Always a plain Episode, whatever T names, returned through the raw Object signature.
        Episode episode = new Episode();
        episode.id = CursorUtils.getNullableString(cursor, idIndex);
        episode.title = CursorUtils.getNullableString(cursor, titleIndex);
        episode.description = CursorUtils.getNullableString(cursor, descriptionIndex);
        // Stored as an integer flag: 0 reads as false, any other value as true, NULL as null; e.g.
        // a row holding 2 gives Boolean.TRUE.
        episode.available = CursorUtils.getNullableBoolean(cursor, availableIndex);
        // Kept as a Long so a NULL release date stays distinct from 0.
        episode.releaseDate = CursorUtils.getNullableLong(cursor, releaseDateIndex);
        // Integer rather than int, so an absent duration is null instead of 0.
        episode.duration = CursorUtils.getNullableInteger(cursor, durationIndex);
        episode.link = CursorUtils.getNullableString(cursor, linkIndex);
        episode.share = CursorUtils.getNullableString(cursor, shareIndex);
        episode.picture = CursorUtils.getNullableString(cursor, pictureIndex);
        episode.md5Origin = CursorUtils.getNullableString(cursor, md5OriginIndex);
        episode.md5x32 = CursorUtils.getNullableString(cursor, md5x32Index);
        episode.md5x64 = CursorUtils.getNullableString(cursor, md5x64Index);
        // Each size is read on its own; e.g. a NULL filesize64 leaves that field null while
        // filesize32 may still be set.
        episode.filesize32 = CursorUtils.getNullableLong(cursor, filesize32Index);
        episode.filesize64 = CursorUtils.getNullableLong(cursor, filesize64Index);
        episode.podcastId = CursorUtils.getNullableString(cursor, podcastIdIndex);
        episode.podcastTitle = CursorUtils.getNullableString(cursor, podcastTitleIndex);
        episode.type = CursorUtils.getNullableString(cursor, typeIndex);
        episode.externalUrl = CursorUtils.getNullableString(cursor, externalUrlIndex);
        // Same flag rule as available: non-zero is true, NULL stays null.
        episode.directStreaming = CursorUtils.getNullableBoolean(cursor, directStreamingIndex);
        episode.trackToken = CursorUtils.getNullableString(cursor, trackTokenIndex);
        // Read like releaseDate, as a nullable Long with the value kept as stored.
        episode.trackTokenExpiration = CursorUtils.getNullableLong(cursor, trackTokenExpirationIndex);
        return episode;
    }
}
