/*
 * Loads the queue's tracks from the store's tracksUri through a CursorLoader sorted by position,
 * and reloads whenever that exact URI changes. connect must be called first, since it stores the
 * context and store and registers this observer. start replaces any running loader. stop tears
 * down the loader, the observer and pending restarts, then clears the cursor. Each finished load
 * is wrapped by the AutoCloser, placed in the CursorPlaylist that getAdapter returns, and reported
 * through SessionCallback.onStateChanged.
 */
package unnamed;

import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TrackListLoader extends ContentObserver implements Loader.OnLoadCompleteListener, PlaybackSession {
	private final String tag = TrackListLoader.class.getSimpleName();
	private final Object lock = new Object();
	private final CursorPlaylist resultHolder;
	private final AutoCloser cursorMapper;
	private final SessionCallback callback;
	private static final String SORT_ORDER;
	private TrackDatabase source;
	private CursorLoader loader;
	private Context context;
	private Handler handler;
	private boolean observing;
	
	public TrackListLoader(@NonNull SessionCallback callback, @NonNull AutoCloser cursorMapper) {
		// With no handler, onChange is called on whichever thread delivers the notification, hence
		// the post to the main looper in onChange.
		super((Handler) null);
		this.handler = new Handler(Looper.getMainLooper());
		this.resultHolder = new CursorPlaylist();
		this.callback = callback;
		this.cursorMapper = cursorMapper;
	}
	
	@Override
	public final void connect(@NonNull Context context, @NonNull TrackDatabase store) {
		this.source = store;
		this.context = context;
		// false means only changes to tracksUri itself are reported, not changes to URIs below it.
		context.getContentResolver().registerContentObserver(this.source.getStore().tracksUri, false, this);
		this.observing = true;
	}
	
	@Override
	public void onChange(boolean selfChange, @Nullable Uri uri) {
		Object[] logArgs = new Object[]{selfChange, uri};
		if (uri == null) {
			return;
		}
		
		// Null and other URIs are ignored; each match schedules a full restart of the load.
		if (this.source.getStore().tracksUri.equals(uri)) {
			this.handler.post(new Runnable() {
				@Override
				public final void run() {
					TrackListLoader.this.start();
				}
			});
		}
		
	}
	
	@Override
	public final void start() {
		synchronized (this.lock) {
			if (!this.observing) {
				this.context.getContentResolver().registerContentObserver(this.source.getStore().tracksUri, false, this);
				this.observing = true;
			}
			this.stopLoader();
			this.loader = new CursorLoader(this.context, this.source.getStore().tracksUri, null, null, null, SORT_ORDER);
			// onLoadComplete checks this id, 51, before using a result.
			this.loader.registerListener(51, this);
			(new Object[1])[0] = this.loader;
			this.loader.startLoading();
		}
	}
	
	private void stopLoader() {
		if (this.loader != null) {
			this.loader.unregisterListener(this);
			this.loader.stopLoading();
			this.loader = null;
		}
		
	}
	
	@Override
	public final void stop() {
		synchronized (this.lock) {
			this.stopLoader();
			if (this.observing) {
				this.context.getContentResolver().unregisterContentObserver(this);
				this.observing = false;
			}
			// Drops restarts posted by onChange that have not run yet.
			this.handler.removeCallbacksAndMessages(null);
		}
		
		this.resultHolder.setCursor((Cursor) null);
	}
	
	@Override
	public final TrackCollection getAdapter() {
		return this.resultHolder;
	}
	
	@Override
	public void onLoadComplete(@NonNull Loader loader, Object data) {
		Cursor result = (Cursor) data;
		(new Object[1])[0] = result != null ? result.getCount() : 0;
		if (loader.getId() == 51) {
			// A null result clears the playlist instead of being wrapped.
			Cursor cursor = result == null ? null : this.cursorMapper.wrapCursor(result);
			this.resultHolder.setCursor(cursor);
			this.callback.onStateChanged();
		}
		
	}
	
	static {
		SORT_ORDER = QueueTracksDao.QueueTrackColumns.position.name + " ASC";
	}
}
