/*
 * Converter for Album2 models backed by a LiveStreamDao: parsing defers to DaoConverter with its
 * flag forced to false, and the nested factory reads cursors through Album2.AlbumCursorFactory.
 */
package unnamed;

import android.database.Cursor;

import com.fasterxml.jackson.core.JsonParser;

public final class AlbumConverter extends DaoConverter {

   @SuppressWarnings("WeakerAccess")
   public static final class AlbumConverterFactory extends CursorConverter {

      @SuppressWarnings("WeakerAccess")
      public AlbumConverterFactory(AlbumConverter dao) {
         super(dao);
      }

      @Override
      protected final CursorReader toEntities(Cursor cursor) {
         return new Album2.AlbumCursorFactory(cursor);
      }
   }

   public AlbumConverter(LiveStreamDao cache) {
      super(Album2.class, cache);
   }

   @Override
   protected final Object parseEntity(JsonParser stream, CacheEntry2 query, boolean b) {
      // The caller's boolean is dropped in favour of false, and the cast fails when the result is
      // not an Album2.
      return (Album2) super.parseEntity(stream, query, false);
   }
}
