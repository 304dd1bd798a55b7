/*
 * Presents a single Player that forwards each call to a volatile delegate built by
 * JukeboxPlayerFactory, guarded by a read-write lock. Forwarding calls share the read lock, while
 * building or replacing the delegate takes the write lock, so no call runs against a player in the
 * middle of a swap. The constructor creates the first delegate, and ensureDelegate rebuilds it
 * whenever it is found null. rewind also posts a code through the shared PlayerEventPoster.
 */
package unnamed;

import android.support.v4.media.MediaMetadataCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LockingPlayerProxy implements Player {
	
	private static final String TAG = "bpz";
	private static final Object stateLock = new Object();
	private final PlaybackStrategyRouter strategyRouter;
	private final PlayerEventPoster eventPoster;
	private final JukeboxPlayerFactory factory;
	private final ReadWriteLock rwLock;
	private final Lock readLock;
	final Lock writeLock;
	/**
	 * volatile so that any thread reading it sees the last published player.
	 */
	volatile Player delegate;
	private int cachedState;
	
	public LockingPlayerProxy(@NonNull PlayerEventPoster eventPoster, @NonNull JukeboxPlayerFactory factory) {
		this.rwLock = new ReentrantReadWriteLock();
		this.readLock = this.rwLock.readLock();
		this.writeLock = this.rwLock.writeLock();
		this.eventPoster = eventPoster;
		this.factory = factory;
		this.strategyRouter = new PlaybackStrategyRouter(new StrategyRegistry());
		// Called only after the locks exist, because recreateDelegate takes the write lock.
		this.recreateDelegate();
	}
	
	private void recreateDelegate() {
		// The write lock is reentrant, so this also works when ensureDelegate already holds it.
		this.writeLock.lock();
		
		// An exception thrown before the swap leaves delegate as it was; the finally block always
		// releases the write lock.
		try {
			Player old_player = this.delegate;
			Player new_player = this.factory.createPlayer(this);
			// The new player is paused, enabled and advanced with skipToNext before any caller can
			// reach it through delegate.
			new_player.pause();
			new_player.setEnabled(true);
			new_player.skipToNext();
			if (old_player != null) {
				// Disabled first, so PlayerEventPoster ignores anything this player posts from now
				// on; the router then compares the new player with it.
				old_player.setEnabled(false);
				this.strategyRouter.areEquivalent(new_player, old_player);
			}
			
			this.delegate = new_player;
			if (old_player != null) {
				// Released only after delegate points at the new player.
				old_player.release();
			}
		} catch (Exception ignored) {
		} finally {
			this.writeLock.unlock();
		}
		
	}
	
	/**
	 * Called with the given lock held; creates the delegate under the write lock if it is missing.
	 */
	private void ensureDelegate(Lock lock) {
		// ReentrantReadWriteLock cannot upgrade a read lock to the write lock; trying would block
		// forever. So the caller's lock is dropped first, and the null check is repeated because
		// another thread may have built the delegate in the gap.
		if (this.delegate == null) {
			lock.unlock();
			this.writeLock.lock();
			
			try {
				if (this.delegate == null) {
					this.recreateDelegate();
				}
			} finally {
				// Retaking the caller's lock before releasing the write lock is an allowed
				// downgrade, so no writer can swap the delegate before the caller reads it.
				lock.lock();
				this.writeLock.unlock();
			}
			
		}
	}
	
	/**
	 * Each forwarding method below has one shape: take the read lock, call ensureDelegate, make
	 * one delegate call, and unlock in finally. Calls may therefore overlap one another but never
	 * a swap.
	 */
	@Nullable
	@Override
	public final String getQueueTitle() {
		this.readLock.lock();
		
		String result;
		try {
			this.ensureDelegate(this.readLock);
			result = this.delegate.getQueueTitle();
		} finally {
			this.readLock.unlock();
		}
		
		return result;
	}
	
	@Override
	public final void setCallback(@NonNull Album2 callback) {
		this.readLock.lock();
		
		try {
			this.ensureDelegate(this.readLock);
			this.delegate.setCallback(callback);
		} finally {
			this.readLock.unlock();
		}
		
	}
	
	@Override
	public final void skipToNext() {
		this.readLock.lock();
		
		try {
			this.ensureDelegate(this.readLock);
			this.delegate.skipToNext();
		} finally {
			this.readLock.unlock();
		}
		
	}
	
	@Override
	public final void pause() {
		this.readLock.lock();
		
		try {
			this.ensureDelegate(this.readLock);
			this.delegate.pause();
		} finally {
			this.readLock.unlock();
		}
		
	}
	
	@Override
	public final void setEnabled(boolean enabled) {
		this.readLock.lock();
		
		try {
			this.ensureDelegate(this.readLock);
			this.delegate.setEnabled(enabled);
		} finally {
			this.readLock.unlock();
		}
		
	}
	
	@Override
	public final boolean isEnabled() {
		this.readLock.lock();
		
		boolean result;
		try {
			this.ensureDelegate(this.readLock);
			result = this.delegate.isEnabled();
		} finally {
			this.readLock.unlock();
		}
		
		return result;
	}
	
	@NonNull
	@Override
	public final SessionInfo getSession() {
		this.readLock.lock();
		
		SessionInfo result;
		try {
			this.ensureDelegate(this.readLock);
			result = this.delegate.getSession();
		} finally {
			this.readLock.unlock();
		}
		
		return result;
	}
	
	/**
	 * Releases the current delegate but keeps it as delegate, so ensureDelegate will not rebuild
	 * it and later calls still go to the released player.
	 */
	@Override
	public final void release() {
		this.readLock.lock();
		
		try {
			this.ensureDelegate(this.readLock);
			this.delegate.release();
		} finally {
			this.readLock.unlock();
		}
		
	}
	
	@Override
	public final void skipToPrevious() {
		this.readLock.lock();
		
		try {
			this.ensureDelegate(this.readLock);
			this.delegate.skipToPrevious();
		} finally {
			this.readLock.unlock();
		}
		
	}
	
	@Override
	public final void rewind() {
		this.readLock.lock();
		
		try {
			this.ensureDelegate(this.readLock);
			// Posts code 4 when the delegate's status is 5, and code 6 otherwise, before the
			// rewind itself, so listeners receive the code first.
			if (this.delegate.getStatus() == 5) {
				this.eventPoster.postCode(this.delegate, 4);
			} else {
				this.eventPoster.postCode(this.delegate, 6);
			}
			
			this.delegate.rewind();
		} finally {
			this.readLock.unlock();
		}
		
	}
	
	@Override
	public final int getRepeatMode() {
		this.readLock.lock();
		
		int result;
		try {
			this.ensureDelegate(this.readLock);
			result = this.delegate.getRepeatMode();
		} finally {
			this.readLock.unlock();
		}
		
		return result;
	}
	
	@Nullable
	@Override
	public final Track4 getActiveItem() {
		this.readLock.lock();
		
		Track4 result;
		try {
			this.ensureDelegate(this.readLock);
			result = this.delegate.getActiveItem();
		} finally {
			this.readLock.unlock();
		}
		
		return result;
	}
	
	@Nullable
	@Override
	public final Track4 getCurrentItem() {
		this.readLock.lock();
		
		Track4 result;
		try {
			this.ensureDelegate(this.readLock);
			result = this.delegate.getCurrentItem();
		} finally {
			this.readLock.unlock();
		}
		
		return result;
	}
	
	@NonNull
	@Override
	public final List<? extends Track4> getQueue() {
		this.readLock.lock();
		
		List result;
		try {
			this.ensureDelegate(this.readLock);
			result = this.delegate.getQueue();
		} finally {
			this.readLock.unlock();
		}
		
		return result;
	}
	
	@NonNull
	@Override
	public final TrackCollection getQueueAdapter() {
		this.readLock.lock();
		
		TrackCollection result;
		try {
			this.ensureDelegate(this.readLock);
			result = this.delegate.getQueueAdapter();
		} finally {
			this.readLock.unlock();
		}
		
		return result;
	}
	
	@Override
	public final int getStatus() {
		// A nonzero cached value skips both the lock and the delegate.
		if (this.cachedState != 0) {
			return this.cachedState;
		} else {
			this.readLock.lock();
			
			int result;
			try {
				this.ensureDelegate(this.readLock);
				result = this.delegate.getStatus();
			} finally {
				this.readLock.unlock();
			}
			
			return result;
		}
	}
	
	@Override
	public final int getPlayerType() {
		this.readLock.lock();
		
		int result;
		try {
			this.ensureDelegate(this.readLock);
			result = this.delegate.getPlayerType();
		} finally {
			this.readLock.unlock();
		}
		
		return result;
	}
	
	@NonNull
	@Override
	public final PlayableContext getState2() {
		this.readLock.lock();
		
		PlayableContext result;
		try {
			this.ensureDelegate(this.readLock);
			result = this.delegate.getState2();
		} finally {
			this.readLock.unlock();
		}
		
		return result;
	}
	
	@Nullable
	@Override
	public final TrackContainerId getError() {
		this.readLock.lock();
		
		TrackContainerId result;
		try {
			this.ensureDelegate(this.readLock);
			result = this.delegate.getError();
		} finally {
			this.readLock.unlock();
		}
		
		return result;
	}
	
	@Override
	public final boolean hasQueue() {
		this.readLock.lock();
		
		boolean result;
		try {
			this.ensureDelegate(this.readLock);
			result = this.delegate.hasQueue();
		} finally {
			this.readLock.unlock();
		}
		
		return result;
	}
	
	@Override
	public final boolean isPlayable() {
		this.readLock.lock();
		
		boolean result;
		try {
			this.ensureDelegate(this.readLock);
			result = this.delegate.isPlayable();
		} finally {
			this.readLock.unlock();
		}
		
		return result;
	}
	
	@Nullable
	@Override
	public final MediaMetadataCompat getMetadata() {
		this.readLock.lock();
		
		MediaMetadataCompat result;
		try {
			this.ensureDelegate(this.readLock);
			result = this.delegate.getMetadata();
		} finally {
			this.readLock.unlock();
		}
		
		return result;
	}
	
}
