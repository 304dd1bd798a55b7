/*
 * Creates and migrates, at version 3, the SQLite schema behind CacheDao's ENTRY and ACCESS tables.
 * A fresh database runs the two statements held in SqlSchema. Below version 2, ids made of four
 * underscore-separated parts are rewritten in ACCESS and then in ENTRY so their last part takes a
 * 0. or 1. form. Below version 3, '0.-' and '1.-' text in ENTRY's MEDIA_ID and METADATA becomes
 * '1.'. Downgrades are left to the base class.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

public class CacheDatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = "bbn";
    /**
     * Optional; onUpgrade logs only when it is set.
     */
    private ErrorLogger logger;

    @Override
    public void onCreate(final SQLiteDatabase db) {
        db.execSQL(SqlSchema.EntryTable.name);
        db.execSQL(SqlSchema.AccessTable.name);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        if (logger != null) {
            logger.logMessage("DatabaseHelper: onUpgrade from " + oldVersion + " to " + newVersion);
        }
        final Object[] logArgs = { oldVersion, newVersion };
        // The steps are cumulative: a version 1 database runs both id migrations and then the
        // prefix cleanup, in that order.
        if (oldVersion < 2) {
            migrateAccessIds(db);
            migrateEntryIds(db);
        }
        if (oldVersion < 3) {
            normalizeLegacyPrefixes(db);
        }
    }
    @TargetApi(8)
    @Override
    public void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        final Object[] logArgs = { oldVersion, newVersion };
        // The default SQLiteOpenHelper implementation throws, so opening a database newer than
        // version 3 fails.
        super.onDowngrade(db, oldVersion, newVersion);
    }

    /**
     * Rewrites each ACCESS.ENTRY_ID made of exactly four underscore-separated parts: a fourth part
     * starting with u becomes 1. plus the rest, and any other fourth part becomes 0. plus itself.
     * Example: a_b_c_u42 becomes a_b_c_1.42, and a_b_c_42 becomes a_b_c_0.42. A row whose update
     * breaks a constraint keeps its old value.
     */
    private static void migrateAccessIds(final SQLiteDatabase db) {
        final Cursor cursor = db.query("ACCESS", new String[] { "ID", "ENTRY_ID" }, (String)null, (String[])null, (String)null, (String)null, "ID");
        try {
            while (true) {
                if (!cursor.moveToNext()) {
                    break;
                }
                final int n = cursor.getInt(0);
                final String s = cursor.getString(1);
                // Ids that already contain a '.' are skipped, so running the step again leaves
                // migrated ids unchanged.
                if (TextUtils.isEmpty(s) || s.indexOf(46) >= 0) {
                    continue;
                }
                final String[] split = s.split("_");
                if (split.length != 4) {
                    continue;
                }
                String s2 = "0";
                String substring = split[3];
                if (substring.startsWith("u")) {
                    substring = substring.substring(1);
                    s2 = "1";
                }
                split[3] = s2 + "." + substring;
                final String join = TextUtils.join("_", split);
                final ContentValues contentValues = new ContentValues();
                contentValues.put("ENTRY_ID", join);
                try {
                    db.update("ACCESS", contentValues, "ID=?", new String[] { String.valueOf(n) });
                }
                catch (SQLiteConstraintException ex) {
                    (new Object[1])[0] = n;
                }
            }
        }
        finally {
            cursor.close();
        }
    }

    private static void normalizeLegacyPrefixes(final SQLiteDatabase db) {
        // REPLACE changes every occurrence anywhere in the column, not only at the start. Example:
        // 0.-42 and 1.-42 both become 1.42.
        final String[] array = { Strings.format("UPDATE %s SET %s=REPLACE(%s, '1.-', '1.')", new Object[] { "ENTRY", "MEDIA_ID", "MEDIA_ID" }), Strings.format("UPDATE %s SET %s=REPLACE(%s, '0.-', '1.')", new Object[] { "ENTRY", "MEDIA_ID", "MEDIA_ID" }), Strings.format("UPDATE %s SET %s=REPLACE(%s, '1.-', '1.')", new Object[] { "ENTRY", "METADATA", "METADATA" }), Strings.format("UPDATE %s SET %s=REPLACE(%s, '0.-', '1.')", new Object[] { "ENTRY", "METADATA", "METADATA" }) };
        for (int length = array.length, i = 0; i < length; ++i) {
            final String s = array[i];
            db.execSQL(s);
        }
    }

    /**
     * Applies the same id rewrite to ENTRY rows of TYPE track whose ID and MEDIA_ID are both
     * non-empty and contain no '.'. MEDIA_ID is set to the new fourth part alone, so ID a_b_c_u42
     * becomes a_b_c_1.42 with MEDIA_ID 1.42. The update matches the old ID, and a row that breaks
     * a constraint is left unchanged.
     */
    private static void migrateEntryIds(final SQLiteDatabase db) {
        final Cursor cursor = db.query("ENTRY", new String[] { "ID", "MEDIA_ID" }, "TYPE=?", new String[] { "track" }, (String)null, (String)null, "ID");
        try {
            while (true) {
                if (!cursor.moveToNext()) {
                    break;
                }
                final String s = cursor.getString(0);
                final String s2 = cursor.getString(1);
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s2) || s.indexOf(46) >= 0 || s2.indexOf(46) >= 0) {
                    continue;
                }
                final String[] split = s.split("_");
                if (split.length != 4) {
                    continue;
                }
                String s3 = "0";
                String substring = split[3];
                if (substring.startsWith("u")) {
                    substring = substring.substring(1);
                    s3 = "1";
                }
                final String s4;
                split[3] = (s4 = s3 + "." + substring);
                final String join = TextUtils.join("_", split);
                final ContentValues contentValues = new ContentValues();
                contentValues.put("ID", join);
                contentValues.put("MEDIA_ID", s4);
                try {
                    db.update("ENTRY", contentValues, "ID=?", new String[] { s });
                }
                catch (SQLiteConstraintException ex) {
                    (new Object[1])[0] = s;
                }
            }
        }
        finally {
            cursor.close();
        }
    }
    protected CacheDatabaseHelper() {
        // Version 3 is the number the onUpgrade checks are written against. A null name makes
        // SQLiteOpenHelper keep the database in memory.
        super((Context) null, (String) null, 3, (SQLiteDatabase.OpenParams) null);
    }
}
