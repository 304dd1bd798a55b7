/*
 * Wraps a database cursor as a list of mapped objects. It reads a total count from the first row
 * and caches up to 50 mapped rows keyed by position. getAll moves to each row in turn, reuses a
 * cached object or asks the mapper for a new one, and collects the results. close releases the
 * cursor and empties the cache.
 */
package unnamed;

import android.database.Cursor;
import android.util.LruCache;

import java.util.ArrayList;
import java.util.List;

public class CursorList2<T, V extends CursorMapper2> implements AutoCleaner.Cleanable, CursorReader<T> {
    private final Cursor cursor;
    private final LruCache<Integer, T> cache;
    final V mapper;
    private final int idColumnIndex;
    /**
     * Starts at -1, so getAll throws if it reads before any move has succeeded.
     */
    private int position;
    public final int totalCount;

    public CursorList2(Cursor cursor, V mapper) {
        this.cursor = cursor;
        this.mapper = mapper;
        this.idColumnIndex = cursor.getColumnIndex(AbstractCachedDao.Columns.statusColumn.name);
        // totalCount comes from the total column of the first row, passed through
        // NullToZero.orZero; an empty cursor gives 0.
        if (this.cursor.moveToFirst()) {
            Cursor cursor3 = this.cursor;
            this.totalCount = NullToZero.orZero(CursorUtils.getNullableInteger(cursor3, cursor3.getColumnIndex(CacheColumns.Columns.totalColumn.name)));
        } else {
            this.totalCount = 0;
        }
        // Default LruCache sizing counts each entry as 1, so at most 50 mapped rows are held. A
        // longer list still returns every object; only the cache drops the older ones.
        this.cache = new LruCache<>(50);
        this.position = -1;
    }

    public final boolean moveTo(int position) {
        if (!this.cursor.moveToPosition(position)) {
            return false;
        }
        this.position = position;
        return true;
    }

    @Override
    public void close() {
        IoUtils.closeQuietly(this.cursor);
        this.cache.evictAll();
    }

    public final List<T> getAll() {
        int count = getCount();
        List<T> arrayList = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            moveTo(i);
            int i2 = this.position;
            if (i2 >= 0) {
                Object obj = this.cache.get(Integer.valueOf(i2));
                if (obj == null) {
                    obj = this.mapper.map();
                    this.cache.put(Integer.valueOf(this.position), (T) obj);
                }
                arrayList.add((T) obj);
            } else {
                throw new IllegalStateException("You need to move the cursor before accessing the data");
            }
        }
        return arrayList;
    }

    @Override
    public final int getTotalCount() {
        return this.totalCount;
    }

    @Override
    public final int getCount() {
        return this.cursor.getCount();
    }

    @Override
    public final Object getResource() {
        return this.cursor;
    }
}
