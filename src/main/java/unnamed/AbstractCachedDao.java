/*
 * Extends the table DAO with a cache layer built from three tables: the entity table, a per-DAO
 * mapping table (tableHelper) that links entity ids to cache keys with an ordering timestamp, and
 * the cacheEntries table (cacheStore) that holds per-key TTLs, subkey and total. saveEntity writes
 * the entity through insertEntity and then records a mapping row and a cache-entry row.
 * queryCached and loadByKey read entities back by joining the three tables and filtering on key
 * and TTL. Rows are flagged light or full in STATUS_IS_LIGHT, and a light save never clears the
 * full flag of an existing row. initTable must run before any schema call, because it creates
 * tableHelper.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garlemex.core.sponge.exceptions.CacheExpiredException;
import com.garlemex.core.sponge.exceptions.CacheLoadingException;
import com.garlemex.core.sponge.exceptions.CacheSavingException;
import com.garlemex.core.sponge.exceptions.NoDataFoundException;

import java.util.Collections;
import java.util.List;

import lombok.SneakyThrows;

public abstract class AbstractCachedDao<T, ID> extends AbstractDao<T, ID> {

   /**
    * Static pools shared by every instance; reset clears key, subkey, TTLs, timestamp and total so
    * a reacquired object carries nothing over from its last use.
    */
   private static final ObjectPool<CacheEntry> cacheEntryPool = new ObjectPool<CacheEntry>() {

      @Override
      public final void reset(CacheEntry entry) {
         entry.cacheKey = null;
         entry.checksum = null;
         entry.hardTtl = 0;
         entry.softTtl = 0;
         entry.serverTimestamp = 0;
         entry.total = 0;
      }

      @Override
      public final CacheEntry create() {
         return new CacheEntry();
      }
   };

   private static final ObjectPool<CacheEntryKey> cacheEntryKeyPool = new ObjectPool<CacheEntryKey>() {

      @Override
      public final void reset(CacheEntryKey key) {
         key.clear();
      }

      @Override
      public final CacheEntryKey create() {
         return new CacheEntryKey();
      }
   };

   protected final CacheColumns cacheStore;
   protected CacheTableHelper tableHelper;
   /**
    * This is initialised inside this class's constructor, before any subclass field is set, so an
    * overriding createQueryDecorator must not read subclass state.
    */
   final QueryModifier cacheQueryDecorator = createQueryDecorator();


   public interface Columns {
      /**
       * Holds the light flag that insertEntity writes; getColumns appends it to every subclass's
       * column list.
       */
      Column2 statusColumn = new Column2("STATUS_IS_LIGHT", "INTEGER");
   }


   public abstract CursorMapper2<T> cursorToModel(Cursor cursor);

   public abstract List<Column2> getColumnList();

   public AbstractCachedDao(CacheOpenHelper cacheHelper, CacheColumns cacheStore) {
      super(cacheHelper);
      this.cacheStore = cacheStore;
   }

   @Override
   public final void initTable() {
      tableHelper = createTableHelper(dbHelper);
   }

   protected CacheTableHelper createTableHelper(CacheOpenHelper cacheHelper) {
      return new CacheTableHelper(cacheHelper, getTableName());
   }

   @Override
   public final void createTable(SQLiteDatabase db) {
      super.createTable(db);
      // The entity table is created first, then its cache mapping table.
      tableHelper.createTable(db);
   }

   @Override
   public final void dropTable(SQLiteDatabase db) {
      super.dropTable(db);
      tableHelper.dropTable(db);
   }

   /**
    * These touch only the entity table and skip the mapping table; upgradeSuper drops the table
    * rather than upgrading it.
    */
   final void createSuper(SQLiteDatabase db) {
      super.createTable(db);
   }

   final void upgradeSuper(SQLiteDatabase db) {
      super.dropTable(db);
   }

   @Override
   public void onMigrate(SQLiteDatabase db, int oldVersion) {
      super.onMigrate(db, oldVersion);
      tableHelper.migrate(db, oldVersion);
   }

   @Override
   public final List<Column2> getColumns() {
      // The returned list must accept add; the column is appended to whatever list getColumnList
      // hands back.
      List<Column2> list = getColumnList();
      list.add(Columns.statusColumn);
      return list;
   }

   /**
    * fillValues receives isUpdate = !light. A light insert ignores a conflicting row and falls
    * through to the update below, while a full insert replaces that row.
    */
   public long insertEntity(T entity, boolean light) throws CacheSavingException {
      ContentValues values = new ContentValues();
      fillValues(values, entity, !light);
      values.put(Columns.statusColumn.name, light);
      long id = dbHelper.getWritableDatabase().insertWithOnConflict(getTableName(), null, values, light ? SQLiteDatabase.CONFLICT_IGNORE : SQLiteDatabase.CONFLICT_REPLACE);
      if (id == -1) {
         // When the insert returns -1, exactly one row with the same primary key must update. In
         // that case -1 is returned, not a row id; otherwise it throws. A light update keeps the
         // row's light flag, so a full row stays full.
         if (light) {
            values.remove(Columns.statusColumn.name);
         }
         // The update matches on the id's String.valueOf form, so a null id searches for the text
         // "null", matches nothing and ends in CacheSavingException.
         if (updateWhere(values, getPrimaryKey().name + "=?", String.valueOf(getId(entity))) == 1) {
            notifyChanged();
            return id;
         }
         throw new CacheSavingException("Failed to saveContentValues entity " + entity + " may be there is a null ID");
      }
      notifyChanged();
      return id;
   }

   @Override
   public final T findOne(QueryBuilder2.Condition2 cond) {
      Cursor c = null;
      try {
         QueryBuilder2 fromWhere = QueryBuilder2.from(this).whereClause(cond);
         fromWhere = cacheQueryDecorator == null ? fromWhere : cacheQueryDecorator.transformQuery(fromWhere);
         c = fromWhere.queryRaw(dbHelper.queryExecutor);
         return c.moveToFirst()
               ? readEntity(c)
               : null;
      } finally {
         IoUtils.closeQuietly(c);
      }

   }

   @SneakyThrows
   public long saveEntity(T entity, final CacheEntry2 query) {
      boolean light = query.fromCache;
      long id = insertEntity(entity, light);
      ID localId = getId(entity);
      String subkey = query.name;
      String key = query.key;
      long timestamp = query.startTime;
      boolean purge = false;
      if (query.expired) {
         purge = true;
         key = keyOf(localId);
         if (entity instanceof Keyed) {
            subkey = ((Keyed) entity).getKey();
         }
         timestamp = 0;
      }

      // The mapping row's timestamp sets the row order that queryCached returns for this key.
      CacheEntryKey table = cacheEntryKeyPool.acquire();
      fillCacheEntry(table, localId, id);
      table.cacheKey = key;
      table.timestamp = timestamp;
      // The query's lastAccess, TTLs, name and endTime are stored as serverTimestamp, TTLs,
      // checksum and total.
      CacheEntry mainTable = cacheEntryPool.acquire();
      mainTable.cacheKey = key;
      mainTable.serverTimestamp = query.lastAccess;
      mainTable.hardTtl = query.hardTtlMillis;
      mainTable.softTtl = query.softTtlMillis;
      mainTable.checksum = subkey;
      mainTable.total = query.endTime;
      // Only a full, non-expired save does this extra filing under the keyOf key.
      if (!light && !purge) {
         String oldKey = keyOf(localId);
         if (oldKey != null) {
            // keep the entity listed under the cache key it was stored with before
            String oldSubKey = entity instanceof Keyed ? ((Keyed) entity).getKey() : null;
            // Example: a query key "feed" with keyOf giving "item:7" writes a second mapping row
            // and cache entry for "item:7" with timestamp 0 and total 1; when the keys are equal,
            // nothing extra is written.
            if (!key.equals(oldKey)) {
               CacheEntryKey oldTable = cacheEntryKeyPool.acquire();
               fillCacheEntry(oldTable, localId, id);
               oldTable.cacheKey = oldKey;
               oldTable.timestamp = 0;
               CacheEntry oldMainTable = cacheEntryPool.acquire();
               oldMainTable.cacheKey = oldKey;
               oldMainTable.serverTimestamp = query.lastAccess;
               oldMainTable.hardTtl = query.hardTtlMillis;
               oldMainTable.softTtl = query.softTtlMillis;
               oldMainTable.checksum = oldSubKey;
               oldMainTable.total = 1;
               // Released in finally, so a failed insert still returns both objects to their
               // pools.
               try {
                  tableHelper.insertRow(oldTable, SQLiteDatabase.CONFLICT_REPLACE);
                  cacheStore.insertRow(oldMainTable, SQLiteDatabase.CONFLICT_REPLACE);
               } finally {
                  cacheEntryKeyPool.release(oldTable);
                  cacheEntryPool.release(oldMainTable);
               }
            }
         }
      }
      try {
         // The cache entry is written before the mapping row, and both pooled objects are released
         // whatever happens.
         cacheStore.insertRow(mainTable, SQLiteDatabase.CONFLICT_REPLACE);
         return insertCacheEntry(table);
      } finally {
         cacheEntryKeyPool.release(table);
         cacheEntryPool.release(mainTable);
      }
   }

   protected void fillCacheEntry(CacheEntryKey mapping, ID localId, long id) {
      // Falls back to the inserted row id when the entity has no id: a null id with row id 42
      // stores "42".
      mapping.idValue = String.valueOf(localId == null ? id : localId);
   }

   /**
    * Override point for subclasses that store the mapping row differently; the default uses
    * CONFLICT_REPLACE.
    */
   protected long insertCacheEntry(CacheEntryKey ece) {
      return tableHelper.insertRow(ece, SQLiteDatabase.CONFLICT_REPLACE);
   }

   /**
    * Writes or replaces only the cache-entry row for the query, with no entity or mapping row.
    */
   public final void saveCacheInfo(CacheEntry2 query) {
      CacheEntry cs = cacheEntryPool.acquire();
      cs.cacheKey = query.key;
      cs.checksum = query.name;
      cs.hardTtl = query.hardTtlMillis;
      cs.softTtl = query.softTtlMillis;
      cs.serverTimestamp = query.lastAccess;
      cs.total = query.endTime;
      try {
         cacheStore.insertRow(cs, SQLiteDatabase.CONFLICT_REPLACE);
      } finally {
         cacheEntryPool.release(cs);
      }
   }

   @SneakyThrows
   public final T loadByKey(String key, long queryExpiration) {
      Cursor cursor = queryCached(key, queryExpiration);
      try {
         if (cursor.moveToFirst()) {
            return cursorToModel(cursor).map();
         } else {
            throw new NoDataFoundException("No data found for cachekey " + key);
         }
      } catch (CacheLoadingException e) {
         throw e;
      } catch (Exception e) {
         throw new CacheLoadingException(e);
      } finally {
         IoUtils.closeQuietly(cursor);
      }
   }

   /**
    * The selection is the entity columns plus ce.total, this DAO's joins, the key and TTL filter
    * and ordering by mapping timestamp, followed by the decorator and then each modifier in turn.
    * An empty result is checked with checkNotExpired, which throws for an expired or unknown key;
    * a fresh but empty entry returns the empty cursor. The caller owns the returned cursor.
    */
   public Cursor queryCached(String key, long queryExpiration, QueryModifier... modifiers) throws CacheExpiredException, NoDataFoundException {
      String[] joins = getJoins();
      Cursor c = null;
      try {
         QueryBuilder2 fromWhere = QueryBuilder2.from(this)
               .select(Strings.concat(getColumnNames(), new String[] {"ce." + CacheColumns.Columns.total.name}));
         // Replaces any joins the builder set up with this DAO's own joins.
         fromWhere.joins.clear();
         if (!ArrayUtils.isEmpty(joins)) {
            Collections.addAll(fromWhere.joins, joins);
         }
         fromWhere = fromWhere
               .whereClause(buildCacheSelection(queryExpiration, key))
               .orderBy("ece." + CacheTableHelper.Columns.timestamp.name);
         fromWhere = cacheQueryDecorator == null ? fromWhere : cacheQueryDecorator.transformQuery(fromWhere);
         if (!ArrayUtils.isEmpty(modifiers)) {
            for (QueryModifier modifier : modifiers) {
               fromWhere = modifier.transformQuery(fromWhere);
            }
         }
         c = fromWhere.queryCached(dbHelper.queryExecutor);
         if (c.getCount() <= 0) {
            checkNotExpired(key, queryExpiration);
         }
         return c;
      } catch (Exception e) {
         // The cursor is closed here because the caller never receives it.
         IoUtils.closeQuietly(c);
         throw e;
      }
   }

   /**
    * Alias T is the entity table, ece the mapping table and ce the cacheEntries table; the entity
    * primary key joins ece.idValue, and ece.cacheKey joins ce.cacheKey.
    */
   protected String[] getJoins() {
      return new String[] {
            "INNER JOIN " + tableHelper.tableName + " ece " +
                  " ON ece." + CacheTableHelper.Columns.idValue.name + "=T." + getPrimaryKey().name,
            "INNER JOIN cacheEntries ce " +
                  " ON ce." + CacheColumns.Columns.cacheKey.name + "=ece." + CacheTableHelper.Columns.cacheKey.name
      };
   }

   /**
    * The default returns the builder unchanged; an override adds its change to every findOne and
    * queryCached query.
    */
   protected QueryModifier createQueryDecorator() {
      return new QueryModifier() {

         @Override
         public final QueryBuilder2 transformQuery(QueryBuilder2 queryBuilder) {
            return queryBuilder;
         }
      };
   }

   /**
    * Throws CacheExpiredException when softTtl + hardTtl for the key is below queryExpiration and
    * NoDataFoundException when the key has no entry. Example: softTtl 100 and hardTtl 50 give 150,
    * so a bound of 200 throws and 150 passes.
    */
   protected final void checkNotExpired(String key, long queryExpiration) throws CacheExpiredException, NoDataFoundException {
      Cursor cursor = null;
      try {
         cursor = QueryBuilder2.from(cacheStore)
               .select(new String[] {CacheColumns.Columns.softTtl.name, CacheColumns.Columns.hardTtl.name})
               .where(CacheColumns.Columns.cacheKey.name + "=?", new String[] {key})
               .queryRaw(dbHelper.queryExecutor);
         if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            // Columns 0 and 1 are softTtl and hardTtl in select order, so this variable holds
            // their sum.
            long softTtl = cursor.getLong(0) + cursor.getLong(1);
            if (softTtl < queryExpiration) {
               throw new CacheExpiredException("Cache expired for " + key);
            }
         } else {
            throw new NoDataFoundException("No data found for cacheKey " + key);
         }
      } finally {
         IoUtils.closeQuietly(cursor);
      }
   }

   /**
    * The key is always matched; the TTL test is added only for a positive queryExpiration, using
    * the same sum >= bound rule as checkNotExpired. The bound is appended as a literal, while the
    * key is bound as a parameter.
    */
   protected static QueryBuilder2.Condition2 buildCacheSelection(long queryExpiration, String key) {
      StringBuilder mainSelection = new StringBuilder();
      mainSelection.append("ce." + CacheColumns.Columns.cacheKey.name + "=? ");
      if (queryExpiration > 0) {
         mainSelection.append(" AND ce.").append(CacheColumns.Columns.softTtl.name).append(" + ce.").append(CacheColumns.Columns.hardTtl.name).append(" >= ").append(
               queryExpiration);
      }
      return new QueryBuilder2.Condition2(mainSelection.toString(), key);
   }

   @Override
   protected final T readEntity(Cursor cursor) {
      return cursorToModel(cursor).map();
   }


   /**
    * Deletes this key's mapping rows whose timestamp is at or after touch: touch 5 removes
    * timestamps 5 and 9 and keeps 0 and 4. Cache-entry and entity rows stay.
    */
   public void touchCacheEntry(String key, long touch) {
      tableHelper.deleteWhere(CacheTableHelper.Columns.cacheKey.name + "=? AND " +
            CacheTableHelper.Columns.timestamp.name + ">= ?", key, String.valueOf(touch));
   }

   /**
    * Delegates to cacheStore.subkeyOf; saveEntity and saveCacheInfo store the subkey in the
    * checksum field.
    */
   public final String getCacheSubkey(String key) {
      return cacheStore.subkeyOf(key);
   }

   public abstract String keyOf(Object id);

   public final CacheTableHelper getTableHelper() {
      return tableHelper;
   }

   /**
    * These hooks return null, meaning no grouping and no default or secondary order, unless a
    * subclass overrides them.
    */
   protected String getGroupBy() {
      return null;
   }

   public Column2 getDefaultOrder() {
      return null;
   }

   protected Column2 getSecondaryOrder() {
      return null;
   }

   /**
    * Throws UnsupportedOperationException naming the concrete class unless a subclass overrides
    * it.
    */
   public int refreshUnfavouriteEntries() {
      throw new UnsupportedOperationException(Strings.format(
            "If you want to call refreshUnfavouriteEntries for DAO %s, you need to override it",
            new Object[] {getClass().getSimpleName()}
      ));
   }
}
