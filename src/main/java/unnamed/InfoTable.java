/*
 * Keeps string values by string key in the INFO table, with KEY as the primary key and INFO as the
 * value. insert and fillContentValues write a pair through replace. getInfo and query look a value
 * up by key, and the delete methods remove keys. InfoCursor reads rows back as StringPair objects.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.Locale;

public class InfoTable extends DbTable<StringPair, AudioQueueDatabase> {
   private static final String TAG = "azd";

   public InfoTable(AudioQueueDatabase helper) {
      super(helper, "INFO", InfoTable.InfoColumns.allColumns);
   }

   /**
    * Returns the result of replace. Because KEY is the primary key, the table holds at most one
    * row per key.
    */
   public final long insert(String key, String info) {
      ContentValues values = new ContentValues(2);
      fillContentValues(values, key, info);
      return this.replace(values);
   }

   public final int deleteByKey(String key) {
      return this.delete(String.format(Locale.US, "%s=?", InfoTable.InfoColumns.keyColumn.name), new String[]{key});
   }

   /**
    * Deletes all given keys in one statement, with one placeholder per key, so three keys give KEY
    * IN (?,?,?). With no keys, nothing is run and 0 is returned.
    */
   public final int deleteKeys(String... keys) {
      int result = 0;
      if (keys.length > 0) {
         StringBuilder below = new StringBuilder(InfoTable.InfoColumns.keyColumn.name);
         below.append(" IN (");
         boolean first = true;

         for(int i = 0; i < keys.length; i++) {
            if (first) {
               first = false;
            } else {
               below.append(",");
            }

            below.append("?");
         }

         below.append(")");
         result += this.delete(below.toString(), keys);
      }

      return result;
   }

   /**
    * Returns the INFO of the first matching row, or null when no row matches or the query failed.
    * Any cursor that was opened is closed before returning.
    */
   public final String getInfo(String key) {
      Cursor cursor = this.query(new String[]{InfoTable.InfoColumns.infoColumn.name}, key);
      if (cursor == null) {
         return null;
      }

      String info;
      try {
         if (cursor.moveToFirst()) {
            info = cursor.getString(0);
            return info;
         }

         info = null;
      } finally {
         IoUtils.closeQuietly(cursor);
      }

      return info;
   }

   /**
    * The caller must close the returned cursor; null is returned if the query throws an
    * SQLiteException.
    */
   public final Cursor query(String[] columns, String key) {
      SQLiteDatabase db = this.helper.getReadableDatabase();
      Cursor cursor = null;

      try {
         QueryBuilder query = QueryBuilder.from(this);
         query.columns = columns;
         cursor = query.where(String.format(Locale.US, "%s=?", InfoTable.InfoColumns.keyColumn.name), key).query(db);
      } catch (SQLiteException e) {
      }

      return cursor;
   }

   public static void fillContentValues(ContentValues values, String key, String info) {
      ContentValuesUtils.putString(values, InfoTable.InfoColumns.keyColumn.name, key, true);
      ContentValuesUtils.putString(values, InfoTable.InfoColumns.infoColumn.name, info, true);
   }

   public static CursorMapper<StringPair> createCursorAdapter(Cursor cursor) {
      return new InfoTable.InfoCursor(cursor);
   }

   public interface InfoColumns {
      Column keyColumn = createKeyColumn();
      Column infoColumn = new Column("INFO", "TEXT");
      Column[] allColumns = new Column[]{keyColumn, infoColumn};

      static Column createKeyColumn() {
         Column column = new Column("KEY", "TEXT");
         column.notNull = true;
         column.primaryKey = true;
         return column;
      }
   }

   /**
    * Maps each row to a StringPair of its KEY and INFO strings, using indices looked up in onInit.
    */
   static final class InfoCursor extends CursorMapper<StringPair> {
      private int keyIndex;
      private int infoIndex;

      protected InfoCursor(Cursor cursor) {
         super(cursor);
      }

      @Override
      public final void onInit() {
         this.keyIndex = this.columnIndex(InfoTable.InfoColumns.keyColumn);
         this.infoIndex = this.columnIndex(InfoTable.InfoColumns.infoColumn);
      }

      @Override
      public final StringPair create() {
         return new StringPair();
      }

      @Override
      public final void populate(StringPair obj) {
         obj.key = this.getString(this.keyIndex);
         obj.value = this.getString(this.infoIndex);
      }
   }
}
