/*
 * Exposes a queue of QueueTrackEntity rows read from a Cursor. setCursor wraps the cursor in a
 * CursorList whose CursorItemBinder builds each entity and attaches its channel info. The read
 * methods return from that list under a shared lock and fall back to empty when no cursor is set.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public class CursorPlaylist implements TrackCollection<QueueTrackEntity> {
    private static final String TAG = "bpc";
    private int position;
    private CursorList<QueueTrackEntity> items;
    private Cursor cursor;
    /**
     * Guards items and cursor, so readers never see them halfway through a swap in setCursor.
     */
    private final Object lock = new Object();

    @Override
    public final void setCurrentIndex(int position) {
        this.position = position;
        (new Object[1])[0] = this.position;

    }

    @Override
    public final int getCurrentIndex() {
        int size;
        synchronized (lock) {
            // Gives the number of items in the current list, or 0 when no cursor is set.
            size = items == null ? 0 : items.size();
        }
        return size;
    }

    @NonNull
    @Override
    public final List<QueueTrackEntity> getTracks() {
        List<QueueTrackEntity> list;
        synchronized (lock) {
            list = items == null ? Collections.emptyList() : items;
        }
        return list;
    }


    public final void setCursor(Cursor cursor) {
        synchronized (lock) {
            // Identity check: passing the cursor already held keeps the existing list, and passing
            // null clears it.
            if (cursor == this.cursor) {
                return;
            }
            this.cursor = cursor;
            if (this.cursor != null) {
                items = new CursorList<QueueTrackEntity>(this.cursor, new CursorItemBinder(this.cursor));
            } else {
                items = null;
            }
        }
    }

    /**
     * Non-static inner class; each row is mapped by two mappers reading the same cursor.
     */
    final class CursorItemBinder extends CursorMapper {
        private final CursorMapper<QueueTrackEntity> entityMapper;
        private final CursorMapper<ChannelInfo> extraMapper;

        public CursorItemBinder(Cursor cursor) {
            super(cursor);
            entityMapper = QueueTracksDao.createMapper(cursor);
            extraMapper = AudioContextTable.createCursorAdapter(cursor, new DefaultErrorLogger());
        }

        @Override
        public final void populate(Object obj) {
            QueueTrackEntity entity = (QueueTrackEntity) obj;
            entityMapper.populate(entity);
            // Entity columns are filled first, then the channel is read from the same cursor row
            // by the AudioContextTable adapter.
            entity.channel = extraMapper.read();
        }

        @Override
        public final Object create() {
            return (QueueTrackEntity) entityMapper.create();
        }

        @Override
        public final void onInit() {
        }
    }
}
