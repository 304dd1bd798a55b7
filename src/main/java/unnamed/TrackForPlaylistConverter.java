/*
 * Converter for playlist tracks: each parsed TrackForPlaylist is tagged with the source given at
 * construction and a rank from the query, and the nested factory reads cursors through
 * PlaylistTrackCursorWrapper.
 */
package unnamed;

import android.database.Cursor;

import com.fasterxml.jackson.core.JsonParser;

public final class TrackForPlaylistConverter extends DaoConverter {

   private final String source;

   public static final class TrackForPlaylistConverterFactory extends CursorConverter {

      public TrackForPlaylistConverterFactory(DaoConverter cache) {
         super(cache);
      }

      /**
       * Calls the superclass setter directly, so the override below can delegate here without
       * looping; the cast hands the factory type back to callers.
       */
      public final TrackForPlaylistConverterFactory withFlagTyped(boolean b) {
         return (TrackForPlaylistConverterFactory) super.setUnwrapModel(b);
      }

      @Override
      protected final CursorReader toEntities(Cursor cursor) {
         return new PlaylistTrackCursorWrapper(cursor, new PlaylistTrackCursor(cursor));
      }

      @Override
      public final CursorConverter setUnwrapModel(boolean b) {
         return withFlagTyped(b);
      }
   }

   public TrackForPlaylistConverter(PlaylistTrackTable playlistTrackTable, String source) {
      super(TrackForPlaylist.class, playlistTrackTable);
      this.source = source;
   }

   @Override
   protected final Object parseDefault(JsonParser streamReader, CacheEntry2 query) {
      TrackForPlaylist t = (TrackForPlaylist) super.parseDefault(streamReader, query);
      t.playlistId = source;
      // The rank is 1-based from the query's startTime: startTime 0 gives rank 1, and 9 gives 10.
      // The long is truncated to int before the 1 is added.
      t.trackRank = (int) query.startTime + 1;
      return t;
   }
}
