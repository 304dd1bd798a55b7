/*
 * Turns JSON items into model objects, stores each one through a cached DAO and then records cache
 * metadata for the key being filled. doParse handles a single entity. parseCollection walks either
 * a bare array or an object with data, checksum and total fields, saving items one by one and
 * deciding whether to refresh the entry's timestamp. Reads go back through the same DAO, by key or
 * as a database cursor, and finishParse writes the entry's last-access time. The nested
 * CursorConverter reuses an entity converter to parse a whole collection and to expose the cached
 * rows through a cursor wrapper.
 */
package unnamed;

import android.content.ContentValues;
import android.text.TextUtils;

import com.garlemex.core.sponge.exceptions.CacheExpiredException;
import com.garlemex.core.sponge.exceptions.CacheSavingException;
import com.garlemex.core.sponge.exceptions.NoDataFoundException;
import com.garlemex.core.sponge.exceptions.ParseException;
import com.garlemex.core.sponge.exceptions.SpongeException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import lombok.SneakyThrows;

public abstract class DaoConverter<Model, Dao extends AbstractCachedDao<Model, ?>>
        extends AsyncModelConverter<Model> {

    /**
     * Target type handed to Jackson's readValueAs.
     */
    private final Class<Model> modelClass;
    protected final Dao dao;
    protected boolean unwrapModel = false;

    // region DaoConverter<Model,Dao>
    public DaoConverter(final Class<Model> modelClass, final Dao dao) {
        super(dao.dbHelper);
        this.modelClass = modelClass;
        this.dao = dao;
    }

    /**
     * Returns this so the flag can be set while the converter is built, as ConverterFactory does.
     */
    public final DaoConverter<Model, Dao> setUnwrapModel(boolean unwrap){
        this.unwrapModel = unwrap;
        return this;
    }

    @SneakyThrows
    @Override
    protected Model parseDefault(final JsonParser p, final CacheEntry2 cacheData){
        try {
            Object itemModel = p.readValueAs(this.modelClass);
            if (unwrapModel && itemModel instanceof Item) {
                Item i = (Item)itemModel;
                return (Model)i.unwrap();
            }
            return (Model)itemModel;
        }
        catch (IOException e){
            throw new ParseException(e);
        }
    }

    /**
     * Passes the key and the entry's current startTime to the DAO. parseEntity has advanced
     * startTime once per saved item by this point.
     */
    private void updateCache(final CacheEntry2 cacheData){
        this.dao.touchCacheEntry(cacheData.key, cacheData.startTime);
    }

    @Override
    public final Model doParse(final JsonParser p, final CacheEntry2 cacheData) {
        return this.parseEntity(p, cacheData, true);
    }

    /**
     * Saves each non-null item with the cache entry. When toCursor is true, it then swaps in the
     * stored row the DAO finds for that item, if there is one. A null parse result is returned at
     * once, with nothing saved and startTime unchanged.
     */
    protected Model parseEntity(final JsonParser p, final CacheEntry2 cacheData, final boolean toCursor){
        Model item = parseDefault(p, cacheData);
        if (item == null) {
            return null;
        }

        // Three items saved from a startTime of 1000 reach the DAO at 1000, 1001 and 1002, and
        // leave the field at 1003.
        this.dao.saveEntity(item, cacheData);
        // Bump the cache timestamp for each saved item
        cacheData.startTime += 1L;
        if (toCursor) {
            final Model existing = (Model) dao.findExisting(item);
            if (existing != null) {
                item = existing;
            }
        }
        return item;
    }

    /**
     * Parses either a bare array of items or an object holding "data", "checksum" and "total".
     */
    public final void parseCollection(JsonParser p, CacheEntry2 cacheData) throws IOException {

        // Steps over an optional leading field name, so the method works whether the parser stands
        // on the collection's key or on its value.
        JsonToken event = p.getCurrentToken();
        if (event == JsonToken.FIELD_NAME) {
            event = p.nextToken();
        }
        // An array not named data is the bare form: every element is saved, then the entry is
        // touched and the cache info is stored without conditions. A data array reached directly
        // falls into the else branch, which counts it and then reads the enclosing object's
        // remaining fields.
        if (event == JsonToken.START_ARRAY && !"data".equals(p.getCurrentName())) {
            countArrayItems(p, cacheData);
            updateCache(cacheData);
            cachedDao().saveCacheInfo(cacheData);
        }
        else{
            if (event == JsonToken.START_OBJECT) {
                // Moves onto the first field's value, so getCurrentName inside the loop gives that
                // field's name.
                event = p.nextValue();
            }
            boolean fieldsRead = false;
            // -1 marks total and count as not read. Cache info is saved only after a data array
            // has been counted.
            long total = -1;
            long count = -1;

            // Read before parsing so the checksum stored for this key can be compared with the one
            // in the response.
            final String oldChecksum = this.dao.getCacheSubkey(cacheData.key);
            String newChecksum = null;
            // Field names are matched without regard to case, and unknown fields are skipped
            // together with their children. The checksum is also stored in cacheData.name and the
            // total in cacheData.endTime.
            while (!event.isStructEnd()) {
                final String name = p.getCurrentName();
                if ("data".equalsIgnoreCase(name)) {
                    count = countArrayItems(p, cacheData);
                } else if ("checksum".equalsIgnoreCase(name)) {
                    cacheData.name = p.getText();
                    newChecksum = cacheData.name;
                } else if ("total".equalsIgnoreCase(name)) {
                    total = p.getLongValue();
                    cacheData.endTime = total;
                } else {
                    p.skipChildren();
                }
                event = p.nextValue();
                fieldsRead = true;
            }

            // The timestamp is refreshed when the entry is not stale and the checksum is missing
            // or differs from the stored one, or whenever count reaches total. For example, 20
            // items with a total of 20 always touch. A non-stale response whose checksum matches
            // and whose total is 50 does not. If no total is present it stays -1, so any count
            // satisfies count >= total. Cache info is saved in both cases.
            if (fieldsRead && count > -1) {
                final boolean stale = cacheData.stale;
                if ((!stale && (TextUtils.isEmpty(newChecksum) ||
                        !TextUtils.equals(oldChecksum, newChecksum))) || (count >= total)) {
                    updateCache(cacheData);
                }
                cachedDao().saveCacheInfo(cacheData);
            }
        }
    }

    /**
     * Expects the parser on START_ARRAY. It enters each element with nextValue and parses it
     * without the cursor lookup, stopping at the array's end. The count includes elements that
     * parsed to null.
     */
    private long countArrayItems(final JsonParser p, final CacheEntry2 cacheData) throws IOException {
        long count = 0;
        while (p.nextValue() != JsonToken.END_ARRAY) {
            parseEntity(p, cacheData, false);
            count++;
        }
        return count;
    }

    @Override
    public final Model loadFromCache(final Object key, final long edge) {
        return cachedDao().loadByKey((String) key, edge);
    }

    /**
     * Uses the key's toString form, so this method accepts keys that are not Strings, unlike
     * loadFromCache.
     */
    public final android.database.Cursor queryCursor(Object pKey, final long edge, final QueryModifier... modifiers) throws
            CacheExpiredException, NoDataFoundException {
        return cachedDao().queryCached(pKey.toString(), edge, modifiers);
    }

    public final Dao cachedDao() {
        return dao;
    }

    @Override
    public final String transformKey(String key) {
        return dao.getCacheSubkey(key);
    }

    @Override
    public final void finishParse(CacheEntry2 cacheData) {
        final CacheOpenHelper dbHelper = dao.dbHelper;
        final long lastAccess = cacheData.lastAccess;
        final String cacheKey = cacheData.key;

        final ContentValues values = new ContentValues();
        values.put(CacheColumns.Column.LAST_ACCESS.columnName, String.valueOf(lastAccess));
        final String where = CacheColumns.Column.KEY.columnName + "=?";

        dbHelper.getWritableDatabase().update("cacheEntries", values, where, new String[]{
                cacheKey
        });
    }

    // endregion

    @SuppressWarnings("checkstyle:FieldName")
    public static abstract class CursorConverter<Model, Cursor extends CursorReader<? extends
            Model>, EntityConverter extends DaoConverter<Model, ? extends
            AbstractCachedDao<Model, ?>>>
            extends AsyncModelConverter {

        /**
         * The entity converter whose DAO supplies both the database helper passed to super and the
         * cursor queries.
         */
        protected final EntityConverter converter;
        private boolean unwrapModel = false;

        protected abstract Cursor toEntities(android.database.Cursor cursor);

        public CursorConverter(EntityConverter converter) {
            super(converter.cachedDao().dbHelper);
            this.converter = converter;
        }

        /**
         * Sets the flag both here and on the wrapped entity converter, so it affects each parsed
         * item as well as the count update in parseAndCount.
         */
        public CursorConverter<Model, Cursor, EntityConverter> setUnwrapModel(boolean unwrap){
            this.unwrapModel = unwrap;
            if(this.converter != null){
                this.converter.setUnwrapModel(unwrap);
            }
            return this;
        }

        /**
         * Queries the cached rows through the entity converter with no modifiers, and lets the
         * subclass wrap the raw cursor.
         */
        public final Cursor loadCursor(Object key, long edge)
                throws CacheExpiredException, NoDataFoundException {

            final android.database.Cursor cursor = this.converter.queryCursor(key, edge);
            return toEntities(cursor);
        }

        @Override
        public final Object loadFromCache(Object key, long edge)
                throws CacheExpiredException, NoDataFoundException {
            return loadCursor(key, edge);
        }

        @Override
        public final String transformKey(String key) {
            return this.converter.transformKey(key);
        }

        @SneakyThrows
        private Cursor parseAndCount(final JsonParser p, final CacheEntry2 cacheData) {
            try {
                this.converter.parseCollection(p, cacheData);
            } catch (IOException e) {
                throw new ParseException(e);
            }
            if(unwrapModel){
                AbstractCachedDao castedDao = this.converter.cachedDao();

                final Column2 defaultOrder;
                final int countUpToDate;

                castedDao.refreshUnfavouriteEntries();

                defaultOrder = castedDao.getDefaultOrder();
                if(defaultOrder == null){
                    throw new CacheSavingException("The column returned by getUserDaoCountColumn " +
                            "is null in " + castedDao.getClass().getSimpleName());
                }
                final UserDao userDao = this.cacheHelper.userDao;
                // Holds the total read by parseCollection, narrowed to int. It is left unchanged
                // when the response had no total field.
                countUpToDate = (int) cacheData.endTime;
                try{
                    userDao.updateCount(countUpToDate, defaultOrder);
                }
                catch(CacheSavingException cacheSavingException){
                    throw cacheSavingException;
                }
                catch(SpongeException spongeException){
                    throw new CacheSavingException("Failed to update fav count", spongeException);
                }
            }
            return null;
        }

        @Override
        protected final Object doParse(JsonParser parser, CacheEntry2 cacheData) {
            return parseAndCount(parser, cacheData);
        }

        /**
         * Delegates, so the last-access time is written through the entity converter's DAO.
         */
        @Override
        protected final void finishParse(CacheEntry2 cacheData) { converter.finishParse(cacheData); }
    }
}
