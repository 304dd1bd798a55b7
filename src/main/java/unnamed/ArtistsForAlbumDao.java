/*
 * Stores the links between artists and albums in the "artistsForAlbum" table, one row per artist
 * id, album id and role. It extends LinkCachableDao, which takes the album DAO in its constructor,
 * and getLinkColumn and getLinkId tell the base class that rows are grouped by album id.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class ArtistsForAlbumDao extends LinkCachableDao {

    public ArtistsForAlbumDao(CacheOpenHelper openHelper, AbstractCachedDao albumDao, CacheColumns columns) {
        super(openHelper, albumDao, columns);
    }

    @Override
    protected Object getLinkId(Object item) {
        // The link id is the album id, so it must agree with what fillValues writes to ALBUM_ID.
        return ((ArtistForAlbum) item).mAlbumId;
    }

    @Override
    void fillValues(ContentValues values, Object object, boolean partialUpdate) {
        final ArtistForAlbum artistForAlbum = (ArtistForAlbum) object;
        ContentValuesUtils.put(values, Columns.id.name, artistForAlbum.mId, partialUpdate);
        ContentValuesUtils.put(values, Columns.role.name, artistForAlbum.mRole, partialUpdate);
        ContentValuesUtils.put(values, Columns.albumId.name, artistForAlbum.mAlbumId, partialUpdate);
    }

    @Override
    public List<Column2> getColumnList() {
        final List<Column2> result = new ArrayList<>();
        result.add(Columns.id);
        result.add(Columns.role);
        result.add(Columns.albumId);
        return result;
    }

    @Override
    protected void onUpgradeHelper(LinkTargetDao linkDao, SQLiteDatabase db, int oldVersion) {
        super.onUpgradeHelper(linkDao, db, oldVersion);
        if (oldVersion < 26) {
            DaoMigrations.migrateLinkTargets(db, linkDao);
        }
    }

    @Override
    public void onMigrate(SQLiteDatabase db, int oldVersion) {
        // For schemas below 26 this table's existing rows are migrated after the base step.
        super.onMigrate(db, oldVersion);
        if (oldVersion < 26) {
            DaoMigrations.migrateLinkedRows(db, this);
        }
    }

    @Override
    public String getTableName() {
        return "artistsForAlbum";
    }

    public interface Columns {
        /**
         * Both ID and ALBUM_ID are marked as primary key, even though getPrimaryKey returns only
         * id.
         */
        final Column2 id = new Column2("ID", "TEXT").asPrimaryKey(),
                role = new Column2("ROLE", "TEXT"),
                albumId = new Column2("ALBUM_ID", "TEXT").asPrimaryKey();
    }

    @Override
    public Column2 getPrimaryKey() {
        return Columns.id;
    }

    @Override
    public CursorMapper2<ArtistForAlbum> cursorToModel(Cursor c) {
        return new ArtistForAlbumCursor<>(c);
    }

    @Override
    public Column2 getLinkColumn() {
        return Columns.albumId;
    }

}
