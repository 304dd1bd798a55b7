/*
 * Abstract album record built through LiveStreamingEntity: builder() returns its shared table
 * spec, AlbumBuilder extends its builder and AlbumCursorFactory its cursor wrapper. Every album
 * reports stream type 5 and uses its subtitle as its key. AlbumBuilder collects integer-keyed
 * string extras and attaches them to the album that build returns.
 */
package unnamed;

import android.database.Cursor;
import android.util.SparseArray;

public abstract class Album2 implements StreamRequest {
    public SparseArray<String> extras;

    public static TableDao.TableSpec<Album2, String> builder() {
        return LiveStreamingEntity.TABLE;
    }

    @Override
    public final int getStreamType() {
        return 5;
    }

    public abstract String getSubtitle();

    @Override
    public final String getKey() {
        return getSubtitle();
    }

    public abstract String getGenre();

    public abstract String getAlbumName();

    public abstract String getCoverUrl();

    public abstract String getArtist();

    public abstract String getReleaseDate();

    public abstract long getDurationMs();

    public abstract int getDiscNumber();

    public abstract int getTrackNumber();

    public abstract boolean isExplicit();

    public static final class AlbumBuilder extends LiveStreamingEntity.LiveStreamingBuilder {
        /**
         * Five is only the initial capacity; more extras can be stored.
         */
        private final SparseArray<String> extras = new SparseArray<>(5);

        public final void putExtra(int key, String value) {
            this.extras.put(key, value);
        }

        @Override
        public final Album2 build() {
            // The album receives this builder's own SparseArray, so extras put after build also
            // show up on that album.
            Album2 album = super.build();
            album.extras = this.extras;
            return album;
        }
    }

    public static final class AlbumCursorFactory extends LiveStreamingEntity.LiveStreamingCursorWrapper<Album2, LiveStreamingEntity.LiveStreamingCursor<Album2>> {
        public AlbumCursorFactory(Cursor cursor) {
            super(cursor);
        }
    }
}
