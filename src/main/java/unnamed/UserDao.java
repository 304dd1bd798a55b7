/*
 * Maps User objects to the users table and back. fillValues writes each field into its column,
 * UserCursorMapper reads rows, and getColumnList lists the same thirty-one columns. onMigrate
 * brings older tables up to date by version thresholds. updateCount runs updateColumn inside
 * runInTransaction, so one integer column on the row keyed by getDatabaseName() is updated, or the
 * row inserted, in the same transaction as its change notification.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garlemex.core.sponge.exceptions.CacheSavingException;
import com.garlemex.core.sponge.exceptions.SpongeException;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

public final class UserDao extends AbstractCachedDao {

    /**
     * Interface fields are implicitly static and final, so each Column2 here is built once and
     * shared by fillValues, getColumnList, onMigrate and updateColumn. A new column has to be
     * added to fillValues and getColumnList, with an onMigrate step for older tables.
     */
    public interface Columns {
        /**
         * asPrimaryKey sets notNull on this column; getPrimaryKey returns it, and updateColumn
         * matches rows on its name.
         */
        Column2 idColumn =  new Column2("ID", "TEXT").asPrimaryKey();
        Column2 nameColumn = new Column2("NAME", "TEXT");
        Column2 lastNameColumn = new Column2("LASTNAME", "TEXT");
        Column2 firstNameColumn = new Column2("FIRSTNAME", "TEXT");
        /**
         * BIRTHDAY and INSCRIPTION_DATE are INTEGER columns filled by putDate.
         */
        Column2 birthdayColumn = new Column2("BIRTHDAY", "INTEGER");
        Column2 inscriptionDateColumn = new Column2("INSCRIPTION_DATE", "INTEGER");
        Column2 genderColumn = new Column2("GENDER", "TEXT");
        Column2 linkColumn = new Column2("LINK", "TEXT");
        Column2 pictureColumn = new Column2("PICTURE", "TEXT");
        Column2 countryColumn = new Column2("COUNTRY", "TEXT");
        Column2 langColumn = new Column2("LANG", "TEXT");
        Column2 tracklistColumn = new Column2("TRACKLIST", "TEXT");
        Column2 typeColumn = new Column2("TYPE", "TEXT");
        /**
         * Stored as INTEGER and filled by putBoolean from privateProfile and isFollowing.
         */
        Column2 isPrivateColumn = new Column2("IS_PRIVATE", "INTEGER");
        Column2 isAFollowingColumn = new Column2("IS_A_FOLLOWING", "INTEGER");
        Column2 zipCodeColumn = new Column2("ZIP_CODE", "TEXT");
        Column2 cityColumn = new Column2("CITY", "TEXT");
        Column2 phoneColumn = new Column2("PHONE", "TEXT");
        Column2 emailColumn = new Column2("EMAIL", "TEXT");
        Column2 addressColumn = new Column2("ADDRESS", "TEXT");
        /**
         * Count columns; onMigrate adds all of them except NB_FOLLOWERS to tables older than the
         * matching version threshold, and updateColumn can set any of them.
         */
        Column2 nbFollowersColumn = new Column2("NB_FOLLOWERS", "INTEGER");
        Column2 nbFollowingsColumn = new Column2("NB_FOLLOWINGS", "INTEGER");
        Column2 nbArtistColumn = new Column2("NB_ARTIST", "INTEGER");
        Column2 nbTalksColumn = new Column2("NB_TALKS", "INTEGER");
        Column2 nbMixesColumn = new Column2("NB_MIXES", "INTEGER");
        Column2 nbApplicationsColumn = new Column2("NB_APPLICATIONS", "INTEGER");
        Column2 nbAlbumsColumn = new Column2("NB_ALBUMS", "INTEGER");
        Column2 nbFavoritePlaylistsColumn = new Column2("NB_FAVORITE_PLAYLISTS", "INTEGER");
        Column2 nbUserPlaylistsColumn = new Column2("NB_USER_PLAYLISTS", "INTEGER");
        Column2 nbUserLovetracksColumn = new Column2("NB_USER_LOVETRACKS", "INTEGER");
        Column2 nbAudioBooksColumn = new Column2("NB_AUDIO_BOOKS", "INTEGER");
    }
    
    @Override
    protected final Object getId(Object item) {
        return ((User) item).id;
    }

    @Override
    final void fillValues(ContentValues values, Object item, boolean includeNulls) {
        // Writes one entry per column, in getColumnList order, and passes includeNulls unchanged
        // to every helper. Field and column names differ in places: nbFollowing goes to
        // NB_FOLLOWINGS, nbTalk to NB_TALKS, nbLoveTracks to NB_USER_LOVETRACKS, and
        // privateProfile to IS_PRIVATE.
        User user = (User)item;
        ContentValuesUtils.putString(values, Columns.idColumn.name, user.id, includeNulls);
        ContentValuesUtils.putString(values, Columns.nameColumn.name, user.name, includeNulls);
        ContentValuesUtils.putString(values, Columns.lastNameColumn.name, user.lastname, includeNulls);
        ContentValuesUtils.putString(values, Columns.firstNameColumn.name, user.firstname, includeNulls);
        ContentValuesUtils.putDate(values, Columns.birthdayColumn.name, user.birthday, includeNulls);
        ContentValuesUtils.putDate(values, Columns.inscriptionDateColumn.name, user.inscriptionDate, includeNulls);
        ContentValuesUtils.putString(values, Columns.genderColumn.name, user.gender, includeNulls);
        ContentValuesUtils.putString(values, Columns.linkColumn.name, user.link, includeNulls);
        ContentValuesUtils.putString(values, Columns.pictureColumn.name, user.picture, includeNulls);
        ContentValuesUtils.putString(values, Columns.countryColumn.name, user.country, includeNulls);
        ContentValuesUtils.putString(values, Columns.langColumn.name, user.lang, includeNulls);
        ContentValuesUtils.putString(values, Columns.tracklistColumn.name, user.tracklist, includeNulls);
        ContentValuesUtils.putString(values, Columns.typeColumn.name, user.type, includeNulls);
        ContentValuesUtils.putBoolean(values, Columns.isPrivateColumn.name, user.privateProfile, includeNulls);
        ContentValuesUtils.putBoolean(values, Columns.isAFollowingColumn.name, user.isFollowing, includeNulls);
        ContentValuesUtils.putString(values, Columns.zipCodeColumn.name, user.zipCode, includeNulls);
        ContentValuesUtils.putString(values, Columns.cityColumn.name, user.city, includeNulls);
        ContentValuesUtils.putString(values, Columns.phoneColumn.name, user.phone, includeNulls);
        ContentValuesUtils.putString(values, Columns.emailColumn.name, user.email, includeNulls);
        ContentValuesUtils.putString(values, Columns.addressColumn.name, user.address, includeNulls);
        ContentValuesUtils.putInteger(values, Columns.nbFollowersColumn.name, user.nbFollowers, includeNulls);
        ContentValuesUtils.putInteger(values, Columns.nbFollowingsColumn.name, user.nbFollowing, includeNulls);
        ContentValuesUtils.putInteger(values, Columns.nbArtistColumn.name, user.nbArtist, includeNulls);
        ContentValuesUtils.putInteger(values, Columns.nbTalksColumn.name, user.nbTalk, includeNulls);
        ContentValuesUtils.putInteger(values, Columns.nbMixesColumn.name, user.nbMix, includeNulls);
        ContentValuesUtils.putInteger(values, Columns.nbApplicationsColumn.name, user.nbApplication, includeNulls);
        ContentValuesUtils.putInteger(values, Columns.nbAlbumsColumn.name, user.nbAlbum, includeNulls);
        ContentValuesUtils.putInteger(values, Columns.nbFavoritePlaylistsColumn.name, user.nbFavoritePlaylist, includeNulls);
        ContentValuesUtils.putInteger(values, Columns.nbUserPlaylistsColumn.name, user.nbUserPlaylist, includeNulls);
        ContentValuesUtils.putInteger(values, Columns.nbUserLovetracksColumn.name, user.nbLoveTracks, includeNulls);
        ContentValuesUtils.putInteger(values, Columns.nbAudioBooksColumn.name, user.nbAudioBooks, includeNulls);
    }

    @Override
    public final String keyOf(Object key) {
        // String.format substitutes the key into ApiPath.USER.path, so that path needs a matching
        // format specifier.
        return String.format(ApiPath.USER.path, key);
    }

    @Override
    public final CursorMapper2<User> cursorToModel(Cursor cursor) {
        // Returns a new mapper bound to the given cursor on each call.
        return new UserCursorMapper(cursor);
    }

    public UserDao(CacheOpenHelper helper, CacheColumns cacheColumns) {
        super(helper, cacheColumns);
    }

    @Override
    public final String getTableName() {
        // The same name is hard-coded in updateColumn's insert, so the two must change together.
        return "users";
    }

    @Override
    public final Column2 getPrimaryKey() { return Columns.idColumn; }

    @Override
    public final List<Column2> getColumnList() {
        // Each call builds a fresh ArrayList whose order matches fillValues.
        List<Column2> columns = new ArrayList<>();
        columns.add(Columns.idColumn);
        columns.add(Columns.nameColumn);
        columns.add(Columns.lastNameColumn);
        columns.add(Columns.firstNameColumn);
        columns.add(Columns.birthdayColumn);
        columns.add(Columns.inscriptionDateColumn);
        columns.add(Columns.genderColumn);
        columns.add(Columns.linkColumn);
        columns.add(Columns.pictureColumn);
        columns.add(Columns.countryColumn);
        columns.add(Columns.langColumn);
        columns.add(Columns.tracklistColumn);
        columns.add(Columns.typeColumn);
        columns.add(Columns.isPrivateColumn);
        columns.add(Columns.isAFollowingColumn);
        columns.add(Columns.zipCodeColumn);
        columns.add(Columns.cityColumn);
        columns.add(Columns.phoneColumn);
        columns.add(Columns.emailColumn);
        columns.add(Columns.addressColumn);
        columns.add(Columns.nbFollowersColumn);
        columns.add(Columns.nbFollowingsColumn);
        columns.add(Columns.nbArtistColumn);
        columns.add(Columns.nbTalksColumn);
        columns.add(Columns.nbMixesColumn);
        columns.add(Columns.nbApplicationsColumn);
        columns.add(Columns.nbAlbumsColumn);
        columns.add(Columns.nbFavoritePlaylistsColumn);
        columns.add(Columns.nbUserPlaylistsColumn);
        columns.add(Columns.nbUserLovetracksColumn);
        columns.add(Columns.nbAudioBooksColumn);

        return columns;
    }

    @Override
    public final void onMigrate(SQLiteDatabase db, int i) {
        // The parent's migration runs first.
        super.onMigrate(db, i);
        // Tables older than version 13 are dropped and recreated with the full current column
        // list, losing their rows, so none of the addColumn steps apply. From 13 on, each
        // threshold adds only what that version lacked, and the checks stack: old version 20 runs
        // all three blocks, 30 runs the last two, 39 only the last, and 40 or later none.
        if (i < 13) {
            dropTable(db);
            createTable(db);
        }
        else {
            // NB_FOLLOWERS and the columns before it have no add step, so any table at version 13
            // or later must already have them.
            if (i < 24) {
                addColumn(db, Columns.nbFollowingsColumn);
            }

            if (i < 33) {
                addColumn(db, Columns.nbArtistColumn);
                addColumn(db, Columns.nbTalksColumn);
                addColumn(db, Columns.nbMixesColumn);
                addColumn(db, Columns.nbApplicationsColumn);
                addColumn(db, Columns.nbAlbumsColumn);
                addColumn(db, Columns.nbFavoritePlaylistsColumn);
                addColumn(db, Columns.nbUserPlaylistsColumn);
                addColumn(db, Columns.nbUserLovetracksColumn);
            }

            if (i < 40) {
                addColumn(db, Columns.nbAudioBooksColumn);
            }
        }
    }

    // Sets an integer column on the current user's row, inserting that row when no row was updated.
    @SneakyThrows
    void updateColumn(SQLiteDatabase database, int value, Column2 column) {
        ContentValues values = new ContentValues();
        // values starts with only this column; column.toString() returns the column name, and the
        // value is stored as an Integer.
        values.put(column.toString(), Integer.valueOf(value));
        // Updates the row whose ID equals getDatabaseName(). When no row matches, ID is added to
        // values and a new row is inserted holding only ID and this column, with every other
        // column left at its default. Example: value 5 for NB_FOLLOWERS with no row yet inserts ID
        // and NB_FOLLOWERS=5.
        if (updateWhere(values, Columns.idColumn.name + "=?", getDatabaseName()) <= 0) {
            values.put(Columns.idColumn.name, getDatabaseName());
            // insert returns -1 on failure; @SneakyThrows lets CacheSavingException escape without
            // a throws clause.
            if (database.insert("users", null, values) == -1L) {
                throw new CacheSavingException("Failed to update column: " + column + " in UserDao");
            }
        }
        // Reached only after a row was either updated or inserted.
        notifyChanged();
    }

    /**
     * Sets the current user's count column in a transaction (see UserColumnUpdater).
     */
    public final void updateCount(int value, Column2 column) throws SpongeException {
        // An exception from updateColumn, such as CacheSavingException, propagates out of
        // runInTransaction after onTransactionEnd runs, and onTransactionSuccess is skipped.
        dbHelper.runInTransaction(new UserColumnUpdater(this, value, column));
    }
}
