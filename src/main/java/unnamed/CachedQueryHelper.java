/*
 * Runs raw SQL against the helper's readable database; queryWrapped also wraps each non-null
 * cursor in a NamedCursor carrying its SQL and passes it through the helper's
 * featureFlags.wrapCursor.
 */
package unnamed;

import android.database.Cursor;

public final class CachedQueryHelper {
    private CacheOpenHelper helper;

    public CachedQueryHelper(final CacheOpenHelper helper) {
        super();
        this.helper = helper;
    }

    public final Cursor queryWrapped(final String sql, final String[] args) {
        Cursor rtn = this.rawQuery2(sql, args);
        if(rtn != null) {
            CacheOpenHelper openHelper = this.helper;
            rtn = openHelper.featureFlags.wrapCursor(new NamedCursor(rtn, sql));
        }

        return rtn;
    }

    public final Cursor rawQuery2(final String sql, final String[] args) {
        return this.helper.getReadableDatabase().rawQuery(sql, args);
    }
}
