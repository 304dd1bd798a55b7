/*
 * Caches one highlight per artist in the "artistsHighlight" table: a title, a type key and an item
 * id. The CursorFactory given to the constructor is kept and handed to each ArtistHighlightCursor,
 * so reading a highlight can build its item through that factory. Writes go through fillValues,
 * keyed by artist id.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class ArtistsHighlightDao extends AbstractCachedDao {

    /**
     * Only used when building cursors in cursorToModel.
     */
    private final CursorFactory itemFactory;

    public ArtistsHighlightDao(CacheOpenHelper openHelper, CacheColumns columns, final CursorFactory itemFactory) {
        super(openHelper, columns);
        this.itemFactory = itemFactory;
    }

    @Override
    protected Object getId(Object item) {
        return ((ArtistHighlight) item).artistId;
    }

    @Override
    void fillValues(ContentValues values, Object object, boolean partialUpdate) {
        final ArtistHighlight artistsHighlight = (ArtistHighlight) object;
        ContentValuesUtils.put(values, Columns.artistId.name, artistsHighlight.artistId, partialUpdate);
        ContentValuesUtils.put(values, Columns.title.name, artistsHighlight.title, partialUpdate);
        // A null type is stored as null; otherwise the key string from getKey is stored.
        ContentValuesUtils.put(values, Columns.type.name, artistsHighlight.type != null ? artistsHighlight.type.getKey() : null, partialUpdate);
        ContentValuesUtils.put(values, Columns.itemId.name, artistsHighlight.itemId, partialUpdate);
    }

    @Override
    public List<Column2> getColumnList() {
        final List<Column2> result = new ArrayList<>();
        result.add(Columns.artistId);
        result.add(Columns.title);
        result.add(Columns.type);
        result.add(Columns.itemId);
        return result;
    }

    @Override
    public void onMigrate(SQLiteDatabase db, int oldVersion) {
        super.onMigrate(db, oldVersion);
        // Below version 43 the table is dropped and recreated rather than altered, so cached
        // highlights are lost on that upgrade.
        if (oldVersion < 43) {
            dropTable(db);
            createTable(db);
        }
    }

    @Override
    public String getTableName() {
        return "artistsHighlight";
    }

    public interface Columns {
        /**
         * The artist id is the only primary key, so each artist has at most one highlight row.
         */
        final Column2 artistId = new Column2("ARTIST_ID", "TEXT").asPrimaryKey(),
                title = new Column2("TITLE", "TEXT"),
                type = new Column2("TYPE", "TEXT"),
                itemId = new Column2("ITEM_ID", "TEXT");
    }

    @Override
    public Column2 getPrimaryKey() {
        return Columns.artistId;
    }

    @Override
    public String keyOf(Object key) {
        // This DAO gives no cache key and always returns null.
        return null;
    }

    @Override
    public CursorMapper2<ArtistHighlight> cursorToModel(Cursor c) {
        return new ArtistHighlightCursor<>(c, itemFactory);
    }

}
