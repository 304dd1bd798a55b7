package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garlemex.core.sponge.exceptions.CacheExpiredException;
import com.garlemex.core.sponge.exceptions.CacheSavingException;
import com.garlemex.core.sponge.exceptions.NoDataFoundException;

/**
 * DAO for entities that can be linked to other objects.<br>
 * Each row couples the ID of an entity stored by the super DAO with a link ID, so this DAO holds
 * as many entries for an entity as the number of objects it is linked to.<br><br>
 *
 * Cached queries join the link table of the cache entries ("ece") and the cacheEntries table ("ce"),
 * and are ordered by the sort column of the link table.
 */
public abstract class LinkCachableDao<SUPER, T extends SUPER, BaseId, LinkId> extends AbstractCachedDao {

    /**
     * DB access for parent class. Cannot be a ALinkCachableDao.
     */
    AbstractCachedDao<SUPER, BaseId> superDao;

    /* CONSTRUCTORS ---------------------------------------------------------------------------- */

    public LinkCachableDao(CacheOpenHelper aDatabase, AbstractCachedDao<SUPER, BaseId> super_dao, CacheColumns aCacheEntryColumns) {
        // The super DAO is stored before the check, but construction still fails if it is itself a
        // LinkCachableDao.
        super(aDatabase, aCacheEntryColumns);
        this.superDao = super_dao;
        // The super DAO must be a plain EntityDao. Its columns and joins are reused here under the
        // single alias "super", which only works one level deep.
        Preconditions.checkArgument(!(super_dao instanceof LinkCachableDao), "The super DAO cannot be a ALinkCachableDao");
    }

    /* ABSTRACT ACCESSORS --------------------------------------------------------------------- */

    public abstract Column2 getLinkColumn();

    protected abstract LinkId getLinkId(T entity);

    /* OVERRIDDEN ACCESSORS OF EntityDao ------------------------------------------------------- */

    @Override
    protected final Object getId(Object pEntity) {
        // An entity's identity here is the pair of its super DAO ID and its link ID, not the
        // entity ID alone.
        return buildKey((T) pEntity);
    }

    /* CORE METHODS TO BE OVERRIDDEN OF EntityDao - For tableHelper and readers/writers -------- */

    @Override
    protected final CacheTableHelper createTableHelper(final CacheOpenHelper database) {
        // The link table helper migrates its own table first, then runs the subclass hook, so
        // onUpgradeHelper sees the table already migrated by LinkTargetDao.
        return new LinkTargetDao(database, getTableName()) {
            @Override
            protected final void onMigrate(SQLiteDatabase db, int oldVersion) {
                super.onMigrate(db, oldVersion);
                LinkCachableDao.this.onUpgradeHelper(this, db, oldVersion);
            }
        };
    }

    /**
     * Upgrade the link helper when migrate
     * @param helper - {@link LinkTargetDao} for migration
     * @param db - database
     * @param oldVersion - old version from migration
     */
    protected void onUpgradeHelper(LinkTargetDao helper, SQLiteDatabase db, int oldVersion) {
        // NOP
    }

    /* SQL METHODS TO BE OVERRIDDEN OF EntityDao - For DAO queries --------------------------- */

    @Override
    public final String[] getColumnNames() {
        // The result holds this table's columns followed by the super table's columns. Example:
        // super column "TITLE" becomes "super.TITLE".
        final String[] columns = super.getColumnNames();
        final String[] aSuperColumns = superDao.getColumnNames();
        for (int i = 0; i < aSuperColumns.length; i++) {
            // The "super." prefix must match the alias that the query decorator gives to the
            // joined super table.
            aSuperColumns[i] = "super." + aSuperColumns[i];
        }
        return Strings.concat(columns, aSuperColumns);
    }

    @Override
    protected final String[] getJoins() {
        // The ece join matches on both the entity ID and the link ID. An album linked to two users
        // therefore joins only the link row of its own user.
        return new String[]{
                "INNER JOIN " + tableHelper.tableName + " ece  ON (ece." + CacheTableHelper.Columns.entityIdColumn.name
                        + "=T." + getPrimaryKey().name + " AND ece."
                        + LinkTargetDao.LinkTargetColumns.linkTargetIdColumn.name + "=T." + getLinkColumn().name + ") ",
                "INNER JOIN cacheEntries ce  ON ce." + CacheColumns.Columns.cacheKey.name
                        + "=ece." + CacheTableHelper.Columns.cacheEntryIdColumn.name
        };
    }

    /* SQL FLAGS TO BE OVERRIDDEN OF EntityDao -------------------------------------------------- */

    @Override
    public final Column2 getDefaultOrder() {
        // Ordering, favourites and grouping all follow the super DAO, because the linked rows
        // describe the super DAO's entities.
        return superDao.getDefaultOrder();
    }

    @Override
    public final int refreshUnfavouriteEntries() {
        return superDao.refreshUnfavouriteEntries();
    }

    @Override
    protected final String getGroupBy() {
        return superDao.getGroupBy();
    }

    @Override
    public final String keyOf(Object id) {
        // This DAO builds no string key. Its cache entries are identified by the entity and link
        // IDs set in bindValues.
        return null;
    }

    /* BASE CRUD METHODS TO BE OVERRIDDEN OF EntityDao - from access to DB --------------------- */

    @Override
    public final Object findById(Object pKey) {
        // The key must be a LinkKey; any other key type fails the cast with a ClassCastException.
        return loadByKeys((LinkKey<BaseId, LinkId>) pKey);
    }

    /* ENHANCED CRUD METHODS TO BE OVERRIDDEN OF EntityDao - from access to DB -------------- */

    @Override
    protected final void fillCacheEntry(CacheEntryKey pKeys, Object pKey, long pDuration) {
        // String.valueOf turns a null ID into the text "null" rather than failing.
        pKeys.idValue = String.valueOf(((LinkKey<?, ?>) pKey).baseId);
        pKeys.linkTargetId = String.valueOf(((LinkKey<?, ?>) pKey).linkId);
    }

    @Override
    public final Cursor queryCached(String pSubKey, long pTimeMS, QueryModifier... pFilters) throws CacheExpiredException, NoDataFoundException {
        final String[] superColumns = superDao.getColumnNames();
        for (int i = 0; i < superColumns.length; i++) {
            superColumns[i] = "super." + superColumns[i];
        }
        Cursor result = null;
        try {
            QueryBuilder2 query = QueryBuilder2.from(this);
            // The selected flag of the cache entry is returned along with the entity columns.
            String stringColumn = "ce." + CacheColumns.Columns.total.name;
            query.columns.add(stringColumn);
            // Rows are ordered by the sort column of the link table, so they come back in the
            // order the cached list was saved.
            QueryBuilder2 builder = query
                    .joins(getJoins())
                    .whereClause(buildCacheSelection(pTimeMS, pSubKey))
                    .orderBy("ece." + CacheTableHelper.Columns.sortOrderColumn.name);
            // The decorator joins the super table, so the "super." columns resolve.
            if (cacheQueryDecorator != null) {
                cacheQueryDecorator.transformQuery(builder);
            }
            // Add the filters
            if (!ArrayUtils.isEmpty(pFilters)) {
                for (QueryModifier filter : pFilters) {
                    filter.transformQuery(builder);
                }
            }

            result = builder.queryCached(dbHelper.queryExecutor);

            // A non-empty result is returned without an expiry check.
            if (result.getCount() > 0) {
                return result;
            }
            // An empty cursor is returned only when checkNotExpired does not throw.
            checkNotExpired(pSubKey, pTimeMS);
            return result;
        } catch (Exception ex) {
            // The cursor is closed on any failure, including a throw from checkNotExpired, so it
            // never leaks. The original exception is then rethrown.
            IoUtils.closeQuietly(result);
            throw ex;
        }
    }

    @Override
    public final Cursor queryAll(QueryModifier... pFilters) {
        final QueryModifier[] filters;

        // The cache decorator always comes first, so the super table join exists before caller
        // filters run. Example: 2 filters give an array of 3, with the decorator at index 0.
        if (ArrayUtils.isEmpty(pFilters)) {
            filters = new QueryModifier[] { cacheQueryDecorator };
        } else {
            filters = new QueryModifier[pFilters.length + 1];
            filters[0] = cacheQueryDecorator;
            System.arraycopy(pFilters, 0, filters, 1, pFilters.length);
        }

        return super.queryAll(filters);
    }

    /**
     * Add {@link #cacheQueryDecorator} that replaces query for the entries from the JOIN table with the query
     * from the original DAO.
     * @see EntityDao#createQueryDecorator()
     */
    @Override
    protected final QueryModifier createQueryDecorator() {
        return new QueryModifier() {
            @Override
            public final QueryBuilder2 transformQuery(QueryBuilder2 rawQuery) {
                // The super DAO's own decorator is applied first, then the super table is joined
                // on the two primary keys.
                rawQuery = superDao.cacheQueryDecorator.transformQuery(rawQuery);
                // This is an INNER JOIN, so linked rows without a matching super row are dropped
                // from results.
                final String s =
                        "INNER JOIN " + superDao.getTableName() + " super  " +
                                "ON super." + superDao.getPrimaryKey().name + "=" +
                                "T." + getPrimaryKey().name;
                return rawQuery.joins(new String[]{s});
            }
        };
    }


    @Override
    public final long insertEntity(Object pEntity, boolean light) {
        try {
            // The super entity is written first, so the super join can find it once the link row
            // exists.
            superDao.insertEntity((SUPER) pEntity, light);
            ContentValues values = new ContentValues();
            // A light save passes insertNulls false, and a full save passes true.
            fillValues(values, (T) pEntity, !light);
            values.put(AbstractCachedDao.Columns.statusColumn.name, light);
            // A light save ignores conflicts, and a full save replaces the row. When a conflict
            // is ignored, SQLite returns -1 and no row is written.
            long id = dbHelper.getWritableDatabase().insertWithOnConflict(
                    getTableName(),
                    null,
                    values,
                    light ? SQLiteDatabase.CONFLICT_IGNORE : SQLiteDatabase.CONFLICT_REPLACE);
            // On -1, the existing row is updated by entity ID and link ID instead. Exactly one row
            // must change, otherwise saving fails.
            if (id == -1) {
                // A light update keeps the row's light flag, so a full row stays full.
                if (light) {
                    values.remove(AbstractCachedDao.Columns.statusColumn.name);
                }
                LinkKey<BaseId, LinkId> key = buildKey((T) pEntity);
                if (updateWhere(values, getPrimaryKey().name + "=? AND " + getLinkColumn().name + "=?", String.valueOf(key.baseId), String.valueOf(key.linkId)) != 1) {
                    throw new CacheSavingException("Failed to save entity " + pEntity + " may be there is a null ID");
                }
            }
            notifyChanged();
            // The result is -1 whenever the save went through the update path.
            return id;
        } catch (Throwable t) {
            // Every throwable, checked ones included, is rethrown unchanged. The throw keyword is
            // only there for the compiler.
            throw rethrow(t);
        }
    }

    @Override
    public final long insertRow(Object pEntity, int pFlags) {
        // The super entity is saved before the link row, in the same order as saveEntity.
        superDao.insertRow((SUPER) pEntity, pFlags);
        long rowId = super.insertRow((T) pEntity, pFlags);
        return rowId;
    }

    public final T loadByKeys(LinkKey<BaseId, LinkId> pKeys) {
        Cursor cursor = null;
        try {
            final String id = getPrimaryKey().name;
            final String linkColumn = getLinkColumn().name;
            // Both the entity ID and the link ID must match, so at most the row for this link is
            // read.
            QueryBuilder2 builder = QueryBuilder2.from(this)
                    .whereAll(
                            new QueryBuilder2.Condition2("T." + id + "=?", String.valueOf(pKeys.baseId)),
                            new QueryBuilder2.Condition2("T." + linkColumn + "=?", String.valueOf(pKeys.linkId))
                    );
            QueryModifier decorator = cacheQueryDecorator;
            if (decorator != null) {
                builder = decorator.transformQuery(builder);
            }
            cursor = builder.queryRaw(dbHelper.queryExecutor);

            // When no row matches, the method returns null. When several rows match, only the
            // first is read.
            if (!cursor.moveToFirst()) {
                return null;
            }

            return (T) readEntity(cursor);
        } finally {
            // The cursor is closed on every path, including the null return.
            IoUtils.closeQuietly(cursor);
        }
    }

    @Override
    public final long saveEntity(Object pEntity, CacheEntry2 pOptions) {
        return super.saveEntity((T) pEntity, pOptions);
    }

    @Override
    protected final long insertCacheEntry(CacheEntryKey entryKeys) {

        // The super DAO's cache entry is inserted first. The returned value is the one from this
        // DAO's entry.
        superDao.insertCacheEntry(entryKeys);

        return super.insertCacheEntry(entryKeys);
    }

    @Override
    public final void touchCacheEntry(String key, long expirationMs) {

        // Touching refreshes the super DAO's entry as well as this DAO's, so both share the same
        // expiration.
        superDao.touchCacheEntry(key, expirationMs);

        super.touchCacheEntry(key, expirationMs);
    }

    /* specific METHODS ----------------------------------------------------------------------- */

    /**
     * Builds the key of an entity from its ID in the super DAO and its link ID.
     * @param entity the entity for which the key will be built
     * @return the key of the entity
     */
    private LinkKey<BaseId, LinkId> buildKey(T entity) {
        // The base ID comes from the super DAO, so it must use the same ID that the super table
        // stores.
        final LinkId aLinkId = getLinkId(entity);
        return new LinkKey<BaseId, LinkId>(
                superDao.getId(entity),
                aLinkId
        );
    }

    /**
     * Rethrows any throwable, checked ones included, without declaring it.
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast is erased at runtime, so the throwable propagates as is. E is inferred as an
        // unchecked type at the call site, so no checked exception needs to be declared.
        throw (E) thrown;
    }

}
