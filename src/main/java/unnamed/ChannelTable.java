/*
 * Stores channels in the CHANNEL table and reads them back as ChannelEntity objects. Each channel
 * links through AUDIO_CONTEXT_ID to an AUDIO_CONTEXTS row. queryJoined returns a cursor over
 * channels inner-joined with their audio contexts. fromCursor and ChannelCursor turn a row into a
 * ChannelEntity using column indices resolved in onInit.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

public class ChannelTable extends DbTable<ChannelEntity, AudioQueueDatabase> {
   private static final String TAG = "aze";

   public ChannelTable(AudioQueueDatabase helper) {
      super(helper, "CHANNEL", ChannelTable.ChannelColumns.allColumns);
   }

   /**
    * Returns an open cursor that the caller must close, or null when the query throws an
    * SQLiteException. Both tables have CONTEXT_NAME and CONTAINER_TYPE columns, so references to
    * them in columns, where or orderBy need the T or A alias to avoid an ambiguous column error.
    */
   public final Cursor queryJoined(String[] columns, String where, String[] whereArgs, String orderBy) {
      SQLiteDatabase database = this.helper.getReadableDatabase();
      Cursor cursor = null;

      try {
         QueryBuilder query = QueryBuilder.from(this);
         query.alias = "T";
         query.columns = columns;
         QueryBuilder filtered = query.where(where, whereArgs);
         // An inner join drops any channel whose AUDIO_CONTEXT_ID is NULL or has no matching ID in
         // AUDIO_CONTEXTS.
         QueryBuilder.Join join = QueryBuilder.Join.inner("AUDIO_CONTEXTS");
         join.joinAlias = "A";
         QueryBuilder joined = filtered.addJoin(join.on("T", ChannelTable.ChannelColumns.audioContextIdColumn, "A", AudioContextTable.AudioContextColumns.idColumn));
         // orderBy becomes the only element of the sort list, so several sort terms have to arrive
         // in this one string.
         joined.orderBy = new String[]{orderBy};
         cursor = joined.query(database);
      } catch (SQLiteException e) {
      }

      return cursor;
   }

   public static ChannelEntity fromCursor(Cursor cursor) {
      return (ChannelEntity)(new ChannelTable.ChannelCursor(cursor)).read();
   }

   public interface ChannelColumns {
      Column channelIdColumn = createChannelIdColumn();
      Column contextNameColumn = createContextNameColumn();
      Column containerTypeColumn = createContainerTypeColumn();
      Column originalTrackIdColumn = new Column("ORIGINAL_TRACK_ID", "TEXT");
      Column mixPanelTypeColumn = new Column("MIX_PANEL_TYPE", "TEXT");
      Column optionsColumn = new Column("OPTIONS", "INTEGER");
      /**
       * AUDIO_CONTEXT_ID refers to the autoincrement ID of AUDIO_CONTEXTS and is the key
       * queryJoined joins on.
       */
      Column audioContextIdColumn = (new Column("AUDIO_CONTEXT_ID", "INTEGER")).references("AUDIO_CONTEXTS", AudioContextTable.AudioContextColumns.idColumn);
      Column[] allColumns = new Column[]{channelIdColumn, contextNameColumn, containerTypeColumn, originalTrackIdColumn, mixPanelTypeColumn, optionsColumn, audioContextIdColumn};

      /**
       * CHANNEL_ID is the text primary key, so a channel ID appears at most once in the table.
       */
      static Column createChannelIdColumn() {
         Column column = new Column("CHANNEL_ID", "TEXT");
         column.primaryKey = true;
         column.notNull = true;
         return column;
      }

      static Column createContextNameColumn() {
         Column column = new Column("CONTEXT_NAME", "TEXT");
         column.notNull = true;
         return column;
      }

      static Column createContainerTypeColumn() {
         Column column = new Column("CONTAINER_TYPE", "TEXT");
         column.notNull = true;
         return column;
      }
   }

   static final class ChannelCursor extends CursorMapper<ChannelEntity> {
      private int channelIdIndex;
      private int contextNameIndex;
      private int containerTypeIndex;
      private int originalTrackIdIndex;
      private int mixPanelTypeIndex;
      private int optionsIndex;
      private int audioContextIdIndex;

      protected ChannelCursor(Cursor cursor) {
         super(cursor);
      }

      @Override
      public final void onInit() {
         this.channelIdIndex = this.columnIndex(ChannelTable.ChannelColumns.channelIdColumn);
         this.contextNameIndex = this.columnIndex(ChannelTable.ChannelColumns.contextNameColumn);
         this.containerTypeIndex = this.columnIndex(ChannelTable.ChannelColumns.containerTypeColumn);
         this.originalTrackIdIndex = this.columnIndex(ChannelTable.ChannelColumns.originalTrackIdColumn);
         this.mixPanelTypeIndex = this.columnIndex(ChannelTable.ChannelColumns.mixPanelTypeColumn);
         this.optionsIndex = this.columnIndex(ChannelTable.ChannelColumns.optionsColumn);
         this.audioContextIdIndex = this.columnIndex(ChannelTable.ChannelColumns.audioContextIdColumn);
      }

      @Override
      public final ChannelEntity create() {
         return new ChannelEntity();
      }

      @Override
      public final void populate(ChannelEntity obj) {
         obj.channelId = this.getString(this.channelIdIndex);
         String name = this.getString(this.contextNameIndex);
         // A null or empty context name leaves kind null, and an unrecognized one becomes
         // ListenContext.unknown. The container type below follows the same rule with
         // ContainerType.Unknown, and neither case is logged.
         if (TextUtils.isEmpty(name)) {
            obj.kind = null;
         } else {
            try {
               obj.kind = PlayableContext.ListenContext.valueOf(name);
            } catch (IllegalArgumentException e) {
               obj.kind = PlayableContext.ListenContext.unknown;
            }
         }

         name = this.getString(this.containerTypeIndex);
         if (TextUtils.isEmpty(name)) {
            obj.category = null;
         } else {
            try {
               obj.category = PlayableContext.ContainerType.valueOf(name);
            } catch (IllegalArgumentException e) {
               obj.category = PlayableContext.ContainerType.Unknown;
            }
         }

         obj.description = this.getString(this.originalTrackIdIndex);
         obj.thumbnail = this.getString(this.mixPanelTypeIndex);
         // getInt receives 0 as the fallback for OPTIONS.
         obj.flags = this.getInt(this.optionsIndex, 0);
         // lastUpdated is filled from the AUDIO_CONTEXT_ID column.
         obj.lastUpdated = this.getLong(this.audioContextIdIndex);
      }
   }
}
