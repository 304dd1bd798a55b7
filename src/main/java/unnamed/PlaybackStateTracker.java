/*
 * Keeps the last three playback states and turns the newest into PlayerEventPoster posts.
 * recordState appends the state, storing null as STOPPED_STATE, and trims the list. When asked to,
 * it dispatches whichever state is newest at that moment.
 */
package unnamed;

import android.support.v4.media.session.PlaybackStateCompat;

import java.util.ArrayList;
import java.util.List;

public class PlaybackStateTracker {
	private static final String TAG = "bqa";
	private final List<PlaybackStateCompat> history = new ArrayList<>();
	private PlayerEventPoster dispatcher;
	
	public PlaybackStateTracker(PlayerEventPoster dispatcher) {
		this.dispatcher = dispatcher;
		// Seeded so that getLastState never reads an empty list.
		this.history.add(PlaybackStateMapper.STOPPED_STATE);
	}
	
	public final void recordState(PlaybackStateCompat state, Player player, boolean dispatch) {
		(new Object[1])[0] = state;
		synchronized (this.history) {
			this.history.add(state == null ? PlaybackStateMapper.STOPPED_STATE : state);
			// With four entries, the oldest is removed, leaving three.
			if (this.history.size() > 3) {
				this.history.remove(0);
			}
		}
		
		if (dispatch) {
			this.dispatchState(this.getLastState(), player);
		}
		
	}
	
	public final PlaybackStateCompat getLastState() {
		synchronized (this.history) {
			return this.history.get(this.history.size() - 1);
		}
	}
	
	final void dispatchState(PlaybackStateCompat state, Player player) {
		if (state == null) {
			this.dispatcher.postPause(player);
			return;
		} else {
			switch (state.getState()) {
				case 1:
					this.dispatcher.postPause(player);
					break;
				case 2:
					this.dispatcher.postPlay(player);
					break;
				case 3:
					// Falls through into the break below, so only the prepare post is made.
					this.dispatcher.postPrepare(player);
				case 4:
				case 5:
				case 7:
				case 8:
				case 9:
				default:
					break;
				case 6:
					this.dispatcher.postBuffering(player);
					break;
				case 10:
					this.dispatcher.postSeek(player);
			}
		}
		
		// Runs for every non-null state, including states with no matching case; a null state
		// returns before reaching it.
		this.dispatcher.post(player, Integer.valueOf(PlaybackStateMapper.toPlayerState(this.getLastState())));
	}
}
