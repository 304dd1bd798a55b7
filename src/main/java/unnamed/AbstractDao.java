/*
 * Base DAO for one SQLite table. Subclasses supply the columns, table name, primary key, value
 * filling and row reading; this class builds the schema SQL and runs inserts, updates, deletes and
 * queries. After each write that changes rows, it notifies the helper. Reads go through
 * QueryBuilder2 with the helper's queryExecutor and map rows with readEntity. migrate calls the
 * onMigrate hook and then, for tables older than version 20 that are not Versioned, rebuilds the
 * table to the current schema.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDao<T, ID> {
	public final CacheOpenHelper  dbHelper;
   final Logger schemaCache;

	public AbstractDao(CacheOpenHelper cacheHelper
	) {
      dbHelper = cacheHelper;
      schemaCache = cacheHelper.logger;
	}
   protected final String getDatabaseName() {
      return dbHelper.preferences.getLabel();
   }

	public abstract List<Column2> getColumns();

	public abstract String getTableName();

	abstract void fillValues(ContentValues values, T entity, boolean isUpdate);

   public String[] getColumnNames() {
      return getColumnNamesWithPrefix("");
   }



	public final String[] getColumnNamesWithPrefix(String prefix) {
		List<Column2> list = getColumns();
		String[] array = new String[list.size()];
		int i = 0;
		for (Column2 c : list) {
			array[i++] = prefix + c.name;
		}
		return array;
	}


   /**
    * onMigrate always runs first; the rebuild below runs only when oldVersion < 20, the DAO is not
    * Versioned and the table already exists.
    */
   public final void migrate(SQLiteDatabase db, int oldVersion) {
      onMigrate(db, oldVersion);

      if (this instanceof Versioned) {
         return;
      }
      if (oldVersion < 20) {
         List<String> tables = DatabaseTables.getTableNames(db);
         if (tables.contains(getTableName())) {
            final List<Column2> columns = getColumns();

            final io.reactivex.functions.Predicate<Column2> pred = new io.reactivex.functions.Predicate<Column2>() {

               @Override
               public final boolean test(Column2 c) {
                  return c.notNull;
               }
            };
            // Keeps the columns flagged notNull; take(columns.size()) keeps all of them.
            List<Column2> cursor
                  = CollectionUtils.isEmpty(columns) ? new ArrayList<Column2>(0)
                  : (List<Column2>) io.reactivex.Observable.fromIterable(columns).filter(
                  pred
            ).take(columns.size()).toList().blockingGet();

            // Create temp table
            final String tempTableName = this.getTableName() + "_tmp";

            // The steps are rename, create, copy and drop. Because the copy uses SELECT *, the old
            // and new tables must have the same number and order of columns.
            db.execSQL("ALTER TABLE " + this.getTableName() + " RENAME TO " + tempTableName);

            // Create new table
            createTable(db);

            // Rows with a null in any notNull column are dropped during the copy: id and key both
            // notNull give WHERE id IS NOT NULL AND key IS NOT NULL; with no such column, every
            // row is copied.
            String[] whereClause = new String[cursor.size()];
            for (int j = 0; j < cursor.size(); j++) {
               whereClause[j] = cursor.get(j).name + " IS NOT NULL";
            }
            String wClause = Strings.join(" AND ", whereClause);

            // Insert records from temp table
            db.execSQL("INSERT INTO " + this.getTableName() + " SELECT * FROM " + tempTableName + (cursor.isEmpty() ? "" : " WHERE " + wClause));

            // Drop temp table
            db.execSQL("DROP TABLE " + tempTableName);

         }
      }
   }

   protected void onMigrate(SQLiteDatabase db, int oldVersion) {

   }

   /**
    * The columns flagged notNull form the key. One such column gets an inline PRIMARY KEY, plus
    * AUTOINCREMENT when unique; several get a table-level PRIMARY KEY. primaryKey adds NOT NULL,
    * and defaultValue adds a DEFAULT clause.
    */
   public void createTable(SQLiteDatabase db) {
		List<Column2> columns = getColumns();
      final List<Column2> pks
            = new ArrayList<Column2>();
      for (Column2 column : columns) {
         if (column.notNull) {
            pks.add(column);
         }
      }
      boolean compKeys = pks.size() > 1;
		StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS " + getTableName() + "(");

		for (Column2 column: columns) {
         String defVal = column.defaultValue;

			sb.append(column.name).append(' ').append(column.type);
			if ((column.primaryKey)) {
				sb.append(" NOT NULL");
			}
			if (defVal != null) {
				sb.append(" DEFAULT ").append(defVal);
			}
			if (!compKeys) {
				if ((column.notNull)) {
					sb.append(" PRIMARY KEY");
				}

				if ((column.unique)) {
					sb.append(" AUTOINCREMENT");
				}
			}
			sb.append(',');
		}
		// With a composite key, the comma after the last column stays as the separator and only
		// the comma after the last key column is removed. Example: a and b both notNull give
		// CREATE TABLE IF NOT EXISTS t(a INTEGER,b TEXT, PRIMARY KEY (a,b));
		if ((compKeys)) {
			sb.append(" PRIMARY KEY (");
			for (Column2 column : pks) {
				sb.append(column.name).append(',');
			}
			sb.deleteCharAt(sb.length() - 1).append(')');
		} else {
			sb.deleteCharAt(sb.length() - 1);
		}
		db.execSQL(sb.append(')').append(';').toString());
	}


	/**
	 * Uses the same NOT NULL and DEFAULT rules as createTable, but never adds key clauses.
	 */
	public final void addColumn(SQLiteDatabase db, Column2 column) {
		String defVal = column.defaultValue;

		StringBuilder sb = new StringBuilder("ALTER TABLE ").append(getTableName())
				.append(" ADD COLUMN ").append(column.name).append(' ').append(column.type)
				.append(column.primaryKey ? " NOT NULL " : " ")
				.append(defVal != null ? " DEFAULT " + defVal : " ")
				.append(';');
		db.execSQL(sb.toString());
	}

	/**
	 * Returns the row id of the inserted row, or -1 if nothing was inserted.
	 */
	public long insertRow(T entity, int strategy) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		return insertRowWith(entity, strategy, db);
	}

	/**
	 * Fills the values as a non-update (isUpdate false) and inserts them with the given conflict
	 * strategy.
	 */
	public final long insertRowWith(T entity, int strategy, SQLiteDatabase db) {
		ContentValues values = new ContentValues();
		fillValues(values, entity, false);
		return insertValues(values, strategy, db);
	}

	public final long insertValues(ContentValues values, int strategy, SQLiteDatabase db) {
		// Listeners are notified only when a row id comes back, not on -1.
		long id = db.insertWithOnConflict(getTableName(), null, values, strategy);
		if (id != -1) {
			notifyChanged();
		}
		return id;
	}


   protected void notifyChanged() {
      dbHelper.notifyTableChanged(getTableName());
   }



   public final long deleteWhere(String expression, String... args) {
      SQLiteDatabase db = dbHelper.getWritableDatabase();
      return deleteWhereWith(db, expression, args);
   }

	/**
	 * Notifies only when at least one row was deleted, then returns that count.
	 */
	public final long deleteWhereWith(SQLiteDatabase db, String expression, String... args) {
		int ret = db.delete(getTableName(), expression, args);
		if (ret > 0) {
			notifyChanged();
		}
		return ret;
	}

	/**
	 * Number of rows matching the expression, its values bound from args.
	 */
	public final long count(String expression, String... args) {
		return android.database.DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), getTableName(), expression, args);
	}

	public void dropTable(SQLiteDatabase db) {
		db.execSQL(DaoUtils.dropTableSql(getTableName()));
	}

	/**
	 * Returns the number of updated rows.
	 */
	public final int updateWhere(ContentValues values, String expression, String... args) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int ret = db.update(getTableName(), values, expression, args);
		if (ret > 0) {
			notifyChanged();
		}
		return ret;
	}

   /**
    * Returns the first matching row or null, without the decorator that the cached DAO applies.
    */
   public T findOne(QueryBuilder2.Condition2 cond) {
      return readFirst(QueryBuilder2.from(this).whereClause(cond));
   }

	/**
	 * Closes the cursor in every case, including when readEntity throws.
	 */
	private T readFirst(QueryBuilder2 builder) {
		Cursor cursor = null;
		try {
			cursor = builder.queryRaw(dbHelper.queryExecutor);
			return cursor.moveToFirst()
               ? readEntity(cursor)
               : null;
		} finally {
			IoUtils.closeQuietly(cursor);
		}
	}

	public T findById(ID id) {
      // The id is bound in its String.valueOf form, so a null id searches for the text "null".
      return findOne(new QueryBuilder2.Condition2(getPrimaryKey().name + "=?", String.valueOf(id)));
	}

	/**
	 * Returns the stored copy when one has the entity's id, otherwise the argument itself.
	 */
	public final T findExisting(T entity) {
		final ID id = getId(entity);
		final T find = findById(id);
		return find == null ? entity : find;
	}

	/**
	 * Applies the modifiers in order and runs the query through queryCached; the caller must close
	 * the cursor.
	 */
	public Cursor queryAll(QueryModifier... modifiers) {
		QueryBuilder2 ret = QueryBuilder2.from(this);
		for (QueryModifier m : modifiers) {
			ret = m.transformQuery(ret);
		}
      return ret.queryCached(dbHelper.queryExecutor);
	}

   protected abstract T readEntity(Cursor cursor);

   /**
    * Empty hook; AbstractCachedDao overrides it to build its mapping-table helper.
    */
   public void initTable() {
   }

	public abstract Column2 getPrimaryKey();

	protected abstract ID getId(T entity);

}
