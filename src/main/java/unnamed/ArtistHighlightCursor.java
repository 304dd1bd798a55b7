/*
 * Builds ArtistHighlight objects from the current row of an Android Cursor. The constructor
 * resolves the four column indices once. Each map call reads those columns into a new instance and
 * turns the stored type string back into an ArtistHighlightType.
 */
package unnamed;

import android.database.Cursor;

public final class ArtistHighlightCursor<T extends ArtistHighlight> implements CursorMapper2 {
    private final Cursor cursor;
    private final CursorFactory factory;
    private int artistIdIndex;
    private int titleIndex;
    private int typeIndex;
    private int itemIdIndex;

    @Override
    public final Object map() {
        final ArtistHighlight instance = new ArtistHighlight();


        instance.artistId = CursorUtils.getNullableString(cursor, artistIdIndex);
        instance.title = CursorUtils.getNullableString(cursor, titleIndex);
        instance.type = readType();
        instance.itemId = CursorUtils.getNullableString(cursor, itemIdIndex);

        return instance;
    }


    private ArtistHighlightType readType() {
        String string =
                CursorUtils.getNullableString(cursor, typeIndex);
        // Linear search over the enum keys: "talkshow" yields ARTIST_HIGHLIGHT_PODCAST, while a
        // null or unrecognised string leaves the type null.
        for (ArtistHighlightType candidate :
                ArtistHighlightType.values()) {
            if (candidate.getKey().equals(string)) {
                return candidate;
            }
        }

        return null;
    }

    public ArtistHighlightCursor(Cursor cursor, CursorFactory factory) {
        this.cursor = cursor;
        this.factory = factory;


        // Indices are looked up once here rather than for each row, and getColumnIndex gives -1
        // for a missing column.
        artistIdIndex = cursor.getColumnIndex(ArtistsHighlightDao.Columns.artistId.name);
        titleIndex = cursor.getColumnIndex(ArtistsHighlightDao.Columns.title.name);
        typeIndex = cursor.getColumnIndex(ArtistsHighlightDao.Columns.type.name);
        itemIdIndex = cursor.getColumnIndex(ArtistsHighlightDao.Columns.itemId.name);
    }
}
