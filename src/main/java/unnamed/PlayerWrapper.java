/*
 * Holds an optional source provider behind a lock. getPlayer returns the provider's current item
 * or null, and releasePlayer drops the provider and marks the wrapper disabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

public class PlayerWrapper {
	
	private static final String TAG = PlayerWrapper.class.getCanonicalName();
	final Object lock = new Object();
	@Nullable
	PlayableSourceProvider<?> mediaPlayer;
	boolean enabled = true;
	boolean subscriptionEnabled;
	private final Context context;
	private final PlayerConfig config;
	JukeboxPlayer2 listener;
	
	public PlayerWrapper(Context context, PlayerConfig config) {
		this.context = context;
		this.config = config;
	}
	
	@Nullable
	public final PlayableSource getPlayer() {
		synchronized (lock) {
			return mediaPlayer == null ? null : mediaPlayer.getItem();
		}
	}
	
	final void releasePlayer() {
		synchronized (lock) {
			mediaPlayer = null;
		}
		
		// Written after the lock is released, so a reader may briefly see a null provider while
		// enabled is still true.
		enabled = false;
	}
}
