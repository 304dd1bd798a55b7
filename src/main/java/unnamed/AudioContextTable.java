/*
 * Stores playback contexts in the AUDIO_CONTEXTS table and reads them back as ChannelInfo objects.
 * fillContentValues turns a PlayableContext into ContentValues. upsert looks for a row whose
 * stored values match everything except the timestamp, reuses that row's ID, and hands the values
 * to replace. AudioContextCursor maps result rows back by resolving column indices in onInit and
 * reading each row in populate. AudioContextColumns defines the schema used in both directions and
 * by upgrade, which adds the TIMESTAMP_SEC and CONTEXT_NAME_ORIGIN columns to databases from older
 * schema versions.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AudioContextTable extends DbTable<ChannelInfo, AudioQueueDatabase> {
   private static final String TAG = "azc";
   private final ErrorLogger errorHandler;

   public AudioContextTable(AudioQueueDatabase helper, ErrorLogger errorHandler) {
      super(helper, "AUDIO_CONTEXTS", AudioContextTable.AudioContextColumns.allColumns);
      this.errorHandler = errorHandler;
   }

   /**
    * Returns the row ID from replace, or -1 when an SQLite error occurs. The values passed in are
    * modified: they gain the ID of a matching row if one is found.
    */
   public final long upsert(ContentValues values) {
      SQLiteDatabase database = this.helper.getWritableDatabase();
      long id = -1L;
      // The lookup and the replace share one transaction, so they commit together. When an
      // exception skips setTransactionSuccessful, endTransaction rolls the work back.
      database.beginTransaction();

      try {
         Cursor cursor = null;

         try {
            QueryBuilder query = QueryBuilder.from(this);
            // Only the ID is fetched, because it is all that is needed to point the write at the
            // existing row.
            query.columns = new String[]{AudioContextTable.AudioContextColumns.idColumn.name};
            // the timestamp does not take part in finding an existing row
            String[] ignoredColumns = new String[]{AudioContextTable.AudioContextColumns.timestampColumn.name};
            Set<String> ignored = new LinkedHashSet<>();
            if (!ArrayUtils.isEmpty(ignoredColumns)) {
               Collections.addAll(ignored, ignoredColumns);
            }

            // Each value except the timestamp becomes an equality term joined with AND. For
            // CONTEXT_ID=a, LISTEN_TYPE=2 and TIMESTAMP_SEC=90, the selection is CONTEXT_ID=? AND
            // LISTEN_TYPE=? with string arguments "a" and "2", in whatever order valueSet yields
            // them.
            List<String> selectionArgs = new ArrayList<>(values.size());
            StringBuilder selection = new StringBuilder();
            int count = 0;
            for (Map.Entry<String, Object> entry : values.valueSet()) {
               if (!ignored.contains(entry.getKey())) {
                  if (count > 0) {
                     selection.append(" AND ");
                  }
                  selection.append(entry.getKey());
                  selection.append("=?");
                  selectionArgs.add(String.valueOf(entry.getValue()));
                  count++;
               }
            }

            // The lookup runs on the same writable database, inside the open transaction.
            cursor = query.where(selection.toString(), selectionArgs.toArray(new String[selectionArgs.size()])).query(database);
            String idColumnName;
            // Only the first matching row is used. Putting its ID into values means replace
            // receives the existing row's primary key, rather than leaving ID for autoincrement to
            // assign.
            if (cursor.moveToFirst()) {
               idColumnName = AudioContextTable.AudioContextColumns.idColumn.name;
               id = cursor.getLong(cursor.getColumnIndex(idColumnName));
               values.put(idColumnName, id);
            }

            id = this.replace(values);
            database.setTransactionSuccessful();
         } catch (SQLiteException e) {
            this.errorHandler.logThrowable(e);
            id = -1L;
         } finally {
            IoUtils.closeQuietly(cursor);
         }
      } finally {
         database.endTransaction();
      }

      return id;
   }

   /**
    * Runs the base upgrade first, then adds columns introduced in later schema versions. Each
    * check is independent, so upgrading from 3 adds both columns and upgrading from 5 adds only
    * CONTEXT_NAME_ORIGIN.
    */
   @Override
   public final void upgrade(SQLiteDatabase database, int from, int to) {
      super.upgrade(database, from, to);
      if (from < 4) {
         this.addColumnIfMissing(database, AudioContextTable.AudioContextColumns.timestampColumn);
      }

      if (from < 7) {
         this.addColumnIfMissing(database, AudioContextTable.AudioContextColumns.contextNameOriginColumn);
      }

   }

   /**
    * Writes every column except ID. TIMESTAMP_SEC is written only when a clock is given, as the
    * current time divided by 1000, so 12345678 becomes 12345.
    */
   public static void fillContentValues(ContentValues values, PlayableContext playableContext, Clock2 clock) {
      ContentValuesUtils.putString(values, AudioContextTable.AudioContextColumns.contextIdColumn.name, playableContext.getContextId(), false);
      ContentValuesUtils.putString(values, AudioContextTable.AudioContextColumns.contextNameColumn.name, playableContext.getListenContext().name(), false);
      ContentValuesUtils.putString(values, AudioContextTable.AudioContextColumns.contextNameOriginColumn.name, playableContext.getOriginListenContext(), false);
      ContentValuesUtils.putString(values, AudioContextTable.AudioContextColumns.listenIdColumn.name, playableContext.getOriginContext(), false);
      ContentValuesUtils.putString(values, AudioContextTable.AudioContextColumns.containerTypeColumn.name, playableContext.getContainerType() == null ? null : playableContext.getContainerType().name(), false);
      ContentValuesUtils.putString(values, AudioContextTable.AudioContextColumns.containerIdColumn.name, playableContext.getContainerId(), false);
      // The listen type is stored as its ordinal and read back by index in populate. The order of
      // the ListenType constants must therefore stay fixed for stored rows to decode to the same
      // value.
      ContentValuesUtils.putInteger(values, AudioContextTable.AudioContextColumns.listenTypeColumn.name, playableContext.getListenType().ordinal(), false);
      if (clock != null) {
         values.put(AudioContextTable.AudioContextColumns.timestampColumn.name, clock.getCurrentTime() / 1000L);
      }

   }

   public static CursorMapper<ChannelInfo> createCursorAdapter(Cursor cursor, ErrorLogger errorHandler) {
      return new AudioContextTable.AudioContextCursor(cursor, errorHandler);
   }

   public static ChannelInfo fromCursor(Cursor cursor, ErrorLogger errorHandler) {
      return (ChannelInfo)(new AudioContextTable.AudioContextCursor(cursor, errorHandler)).read();
   }

   /**
    * Column definitions used by table creation, upgrade and the cursor; allColumns is the column
    * set handed to the base table.
    */
   public interface AudioContextColumns {
      Column idColumn = createIdColumn();
      Column contextIdColumn = createContextIdColumn();
      Column contextNameColumn = createContextNameColumn();
      Column contextNameOriginColumn = createContextNameOriginColumn();
      Column containerTypeColumn = new Column("CONTAINER_TYPE", "TEXT");
      Column containerIdColumn = new Column("CONTAINER_ID", "TEXT");
      Column listenIdColumn = new Column("LISTEN_ID", "TEXT");
      Column listenTypeColumn = createListenTypeColumn();
      Column timestampColumn = createTimestampColumn();
      Column[] allColumns = new Column[]{idColumn, contextIdColumn, contextNameColumn, contextNameOriginColumn, containerTypeColumn, containerIdColumn, listenIdColumn, listenTypeColumn, timestampColumn};

      /**
       * ID is an autoincrementing INTEGER primary key. It is the value upsert looks up and the
       * column ChannelTable references.
       */
      private static Column createIdColumn() {
         Column column = new Column("ID", "INTEGER");
         column.primaryKey = true;
         if (!"INTEGER".equals(column.type)) {
            throw new UnsupportedOperationException("Column with type " + column.type + " cannot have the flag AUTOINCREMENT");
         } else {
            column.autoIncrement = true;
            column.primaryKey = true;
            return column;
         }
      }

      private static Column createContextIdColumn() {
         Column column = new Column("CONTEXT_ID", "TEXT");
         column.notNull = true;
         return column;
      }

      private static Column createContextNameColumn() {
         Column column = new Column("CONTEXT_NAME", "TEXT");
         column.notNull = true;
         return column;
      }

      /**
       * NOT NULL with a default of '', so rows inserted without an origin name still hold a value.
       */
      private static Column createContextNameOriginColumn() {
         Column column = new Column("CONTEXT_NAME_ORIGIN", "TEXT");
         column.notNull = true;
         if (!column.type.equals("TEXT")) {
            throw new SQLiteConstraintException("Cannot have a default int with a type != text");
         }
         column.defaultValue = "''";
         return column;
      }

      private static Column createListenTypeColumn() {
         Column column = new Column("LISTEN_TYPE", "INTEGER");
         column.notNull = true;
         return column;
      }

      /**
       * The default of -1 matches the value populate uses for a NULL timestamp, so an unset time
       * reads back the same either way.
       */
      private static Column createTimestampColumn() {
         Column column = new Column("TIMESTAMP_SEC", "INTEGER");
         if (!column.type.equals("INTEGER")) {
            throw new SQLiteConstraintException("Cannot have a default long with a type != int");
         }
         column.defaultValue = "-1";
         return column;
      }
   }

   /**
    * Maps cursor rows to ChannelInfo. populate reads through the indices that onInit stores, so
    * those indices must be resolved first.
    */
   public static final class AudioContextCursor extends CursorMapper<ChannelInfo> {
      private final ErrorLogger errorHandler;
      private int listenTypeIndex;
      private int timestampIndex;
      private int idIndex;
      private int contextIdIndex;
      private int contextNameIndex;
      private int contextNameOriginIndex;
      private int listenIdIndex;
      private int containerTypeIndex;
      private int containerIdIndex;

      protected AudioContextCursor(Cursor cursor, ErrorLogger errorHandler) {
         super(cursor);
         this.errorHandler = errorHandler;
      }

      @Override
      public final void onInit() {
         this.idIndex = this.columnIndex(AudioContextTable.AudioContextColumns.idColumn);
         this.contextIdIndex = this.columnIndex(AudioContextTable.AudioContextColumns.contextIdColumn);
         this.contextNameIndex = this.columnIndex(AudioContextTable.AudioContextColumns.contextNameColumn);
         this.contextNameOriginIndex = this.columnIndex(AudioContextTable.AudioContextColumns.contextNameOriginColumn);
         this.listenIdIndex = this.columnIndex(AudioContextTable.AudioContextColumns.listenIdColumn);
         this.containerTypeIndex = this.columnIndex(AudioContextTable.AudioContextColumns.containerTypeColumn);
         this.containerIdIndex = this.columnIndex(AudioContextTable.AudioContextColumns.containerIdColumn);
         this.listenTypeIndex = this.columnIndex(AudioContextTable.AudioContextColumns.listenTypeColumn);
         this.timestampIndex = this.columnIndex(AudioContextTable.AudioContextColumns.timestampColumn);
      }

      @Override
      public final ChannelInfo create() {
         return new ChannelInfo();
      }

      @Override
      public final void populate(ChannelInfo obj) {
         obj.id = this.getLong(this.idIndex);
         obj.name = this.getString(this.contextIdIndex);
         String contextName = this.getString(this.contextNameIndex);
         obj.kind = this.parseType(contextName);
         String contextNameOrigin = this.getString(this.contextNameOriginIndex);
         // An empty origin name, including the '' column default, falls back to the stored context
         // name.
         obj.description = !contextNameOrigin.isEmpty() ? contextNameOrigin : contextName;
         obj.label = this.getString(this.listenIdIndex);
         String containerType = this.getString(this.containerTypeIndex);
         // A NULL container type reads as Unknown; any other value is converted by exact constant
         // name.
         obj.category = containerType == null ? PlayableContext.ContainerType.Unknown : PlayableContext.ContainerType.valueOf(containerType);
         obj.key = this.getString(this.containerIdIndex);
         // MOD's ordinal is passed to getInt as the fallback, and the result indexes
         // ListenType.values() directly.
         int listenType = this.getInt(this.listenTypeIndex, PlayableContext.ListenType.MOD.ordinal());
         obj.status = PlayableContext.ListenType.values()[listenType];
         Long value = CursorUtils.getNullableLong(this.cursor, this.timestampIndex);
         obj.updatedAt = value == null ? -1L : value;
      }

      /**
       * An unrecognized context name is logged and mapped to unknown instead of being propagated
       * to the caller.
       */
      private PlayableContext.ListenContext parseType(String contextName) {
         try {
            return PlayableContext.ListenContext.valueOf(contextName);
         } catch (IllegalArgumentException e) {
            this.errorHandler.logThrowable(e);
            return PlayableContext.ListenContext.unknown;
         }
      }
   }
}
