/*
 * Bridges live channel events from the default EventBus to a LiveEventCallback. Subscribing and
 * unsubscribing go through LiveClient with feature "0" and liveId. A ConnectionCodeMessage with
 * code 10 triggers a subscribe. Each StatusMessage becomes either a filled track for onTrackReady
 * or a call to onEnd. release clears the callback before unsubscribing and unregistering, so
 * events arriving afterwards are ignored.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveEventSubscriber {
	
	public static final String TAG = "bpu";
	
	static boolean isLastItemEqual(Track3 item, TrackCollection<QueueTrackEntity> tracks) {
		// Needs a current index of at least 2 and compares the track just before it. For example,
		// index 3 checks position 2 against the item's source id, while index 1 returns false even
		// though position 0 exists.
		if (tracks.getCurrentIndex() >= 2) {
			int i = tracks.getCurrentIndex() - 1;
			return tracks.getTracks().get(i).albumId.equals(item.getSourceId());
		}
		return false;
	}
	
	private final LiveClient client;
	String liveId;
	LiveEventCallback callback;
	
	public LiveEventSubscriber(LiveClient client) {
		this.client = client;
		
	}
	
	public final void release() {
		this.callback = null;
		this.unsubscribe();
		EventBus bus = EventBus.getDefault();
		if (bus.isRegistered(this)) {
			bus.unregister(this);
		}
	}
	
	private void unsubscribe() {
		Boolean result_format = this.client.unsubscribe("0", this.liveId);
		System.out.println("devtest unsubscribe live " + result_format);
	}
	
	final void subscribe() {
		Boolean result_format = this.client.subscribe("0", this.liveId);
		System.out.println("devtest subscribe live " + result_format);
	}
	
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onEventBackgroundThread(StatusMessage event) {
		System.out.println("devtest LiveEventStateChange " + event.topic);
		// Read into a local so that a release on another thread cannot null it between the check
		// and the calls.
		LiveEventCallback callback = this.callback;
		if (callback == null) return;
		
		if (event.kind.isEmpty()) {
			callback.onEnd();
			return;
		}
		
		// The title comes from topic, the cover from channel and the artist from payload;
		// availability is set to false.
		Track3 track = fillTrackInfo(new Track2("0", event.kind, null), event.topic, event.channel, event.payload, Boolean.FALSE);
		
		callback.onTrackReady(track);
	}
	
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onEventBackgroundThread(ConnectionCodeMessage event) {
		System.out.println("devtest LiveEventStateChange " + event.code);
		
		if (event.code == 10) this.subscribe();
	}
	
	public static Track3 fillTrackInfo(Track3 track, String title, String coverId, String artist, Boolean is_rewind_blocked) {
		track.setTitle(title);
		track.setCover(coverId, "track_cover_md5");
		track.setArtistName(artist);
		track.markPlayable();
		// The Boolean is unboxed, so a null argument throws NullPointerException.
		track.setAvailable(is_rewind_blocked.booleanValue());
		return track;
	}
	
	public interface LiveEventCallback {
		
		void onTrackReady(Track3 track);
		
		void onEnd();
	}
}
