/*
 * Extends the cache-entry table helper with a LINK_TARGET_ID text column. getColumns appends it to
 * the inherited schema, and putValues writes each key's linkTargetId after the inherited values.
 */
package unnamed;

import android.content.ContentValues;

import java.util.List;

public class LinkTargetDao extends CacheTableHelper {

    public LinkTargetDao(CacheOpenHelper openHelper, String tableName) {
        super(openHelper, tableName);
    }

    public interface LinkTargetColumns {
        Column2 linkTargetIdColumn = new Column2("LINK_TARGET_ID", "TEXT");
    }

    /**
     * Appends to the list returned by the superclass, so LINK_TARGET_ID comes after every
     * inherited column.
     */
    @Override
    public final List<Column2> getColumns() {
        List<Column2> list = super.getColumns();
        list.add(LinkTargetColumns.linkTargetIdColumn);
        return list;
    }

    @Override
    final void putValues(ContentValues values, CacheEntryKey cacheEntryKey, boolean replace) {
        super.putValues(values, cacheEntryKey, replace);
        values.put(LinkTargetColumns.linkTargetIdColumn.name, cacheEntryKey.linkTargetId);
    }
}
