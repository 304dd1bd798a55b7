/*
 * Posts player events to an EventBus, dropping them when the given player is disabled; a null
 * player always posts. The post helpers wrap the player's current item or state in events with
 * fixed codes, mostly as sticky events. EventBus keeps the latest sticky event of each class, so a
 * subscriber that registers later still receives it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;

public class PlayerEventPoster {
	private static final String TAG = PlayerEventPoster.class.getSimpleName();
	private final Queue<String> pendingQueue = new LinkedList<>();
	final EventBus bus;
	
	public PlayerEventPoster(EventBus bus) {
		this.bus = bus;
	}
	
	public final void unregister(@Nullable Player player) {
		if (this.bus.isRegistered(player)) {
			this.bus.unregister(player);
		}
	}
	
	public final void post(@Nullable Player player, @NonNull Object event) {
		// This is how a player replaced in LockingPlayerProxy stops emitting events: it is
		// disabled before the swap.
		if (player == null || player.isEnabled()) {
			this.bus.post(event);
		}
	}
	
	public final void postSticky(@Nullable Player player, @NonNull Object event) {
		if (player == null || player.isEnabled()) {
			this.bus.postSticky(event);
		}
	}
	
	public final void postCode(@Nullable Player player, int code) {
		this.post(player, new SdkVersion(code));
	}
	
	public final void postMetadataChange(Player player) {
		this.postSticky(player, QueueSnapshot.fromSource(player.getState2()));
	}
	
	public final void postNext(Player player) {
		synchronized (this.pendingQueue) {
			// Under the queue's lock, a waiting name is removed from the head and posted; when
			// none is waiting, a state event with 2 is posted instead.
			if (this.pendingQueue.isEmpty()) {
				this.postSticky(player, QueueListEvent.ofState(2));
			} else {
				String rdId = this.pendingQueue.remove();
				this.postSticky(player, QueueListEvent.ofQueueName(rdId));
			}
			
		}
	}
	
	public final void postPrepare(Player player) {
		Track4 item = player.getCurrentItem();
		// Checked only when assertions are enabled; otherwise a null item reaches
		// QueueTrackEvent.create.
		assert item != null;
		QueueTrackEvent event = QueueTrackEvent.create(4, item);
		event.previousTrack = null;
		this.postSticky(player, event);
	}
	
	public final void postPlay(Player player) {
		this.postSticky(player, QueueTrackEvent.create(5, player.getCurrentItem()));
	}
	
	public final void postPause(Player player) {
		this.postSticky(player, QueueTrackEvent.create(6, player.getCurrentItem()));
	}
	
	public final void postSeek(Player player) {
		this.postSticky(player, QueueTrackEvent.create(8, player.getCurrentItem()));
	}
	
	public final void postBuffering(Player player) {
		this.postSticky(player, QueueTrackEvent.create(3, player.getCurrentItem()));
	}
}
