/*
 * Cached DAO whose table name, columns, primary key, id extraction, value filling, row mapping and
 * schema upgrades all come from the TableSpec passed at construction. AbstractCachedDao still adds
 * the light-flag column and the cache mapping table on top of the spec's schema.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public abstract class TableDao<T, ID> extends AbstractCachedDao<T, ID> {

   private final TableSpec<T, ID> spec;

	public interface TableSpec<T, ID> {

		List<Column2> getColumns();
		String getTableName();
		/**
		 * Receives fillValues' third argument: true for a full insertEntity, false for a light one
		 * or for insertRowWith.
		 */
		void putValues(ContentValues values, T entity, boolean refreshUnfavouriteEntries);
		/**
		 * Called from onMigrate with this DAO, after the cache-level migration has run.
		 */
		void upgrade(SQLiteDatabase db, int oldVersion, AbstractDao<T, ID> dao);
		ID getKey(T t);
		CursorMapper2<T> fromCursor(Cursor cursor);

		Column2 getIdColumn();
	}

	@Override
	public final String getTableName() {
		return spec.getTableName();
	}

	@Override
	public final List<Column2> getColumnList() {
		// getColumns appends the light-flag column to this list, so the spec must return a list
		// that accepts add.
		return spec.getColumns();
	}

	@Override
	public void onMigrate(SQLiteDatabase db, int oldVersion) {
		super.onMigrate(db, oldVersion);
		spec.upgrade(db, oldVersion, this);
	}

	public TableDao(CacheOpenHelper cacheHelper, CacheColumns cacheStore, TableSpec<T, ID> spec) {
		super(cacheHelper, cacheStore);
		this.spec = spec;
	}

	@Override
	final void fillValues(ContentValues values, T entity, boolean refreshUnfavouriteEntries) {
		spec.putValues(values, entity, refreshUnfavouriteEntries);
	}

	@Override
	public final Column2 getPrimaryKey() {
		return spec.getIdColumn();
	}

	@Override
	protected final ID getId(T entity) {
		return spec.getKey(entity);
	}

	@Override
	public final CursorMapper2<T> cursorToModel(Cursor cursor) {
		return spec.fromCursor(cursor);
	}
}
