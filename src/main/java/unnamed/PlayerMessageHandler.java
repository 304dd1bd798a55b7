/*
 * Decodes replies from the playback service and applies them to a JukeboxPlayer2. WeakHandler
 * hands each message and its referenced player to onMessage, which casts the player and calls
 * processMessage. That switch reads the message's bundle for each what code, updates player fields
 * or calls player methods, and posts matching events through player.controller. Listed codes
 * return true, including those that are read but not acted on; any other code returns false.
 */
package unnamed;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public class PlayerMessageHandler extends WeakHandler {
    private static final String LOG_TAG = "bpn";

    @Override
    public final boolean onMessage(Message message, Object player) {
        // The cast holds because the only constructor takes a JukeboxPlayer2.
        return processMessage(message, (JukeboxPlayer2) player);
    }

    public PlayerMessageHandler(Looper looper, JukeboxPlayer2 player) {
        super(looper, player);
    }

    private static boolean processMessage(Message message, JukeboxPlayer2 player) {
        int what = message.what;

        switch (what) {
            case 4: {
                Bundle data = message.getData();
                if (data != null) {
                    // The class loader must be set before getParcelable to read the token. A
                    // missing bundle or token, or a RemoteException from attachSession, leaves no
                    // session attached.
                    data.setClassLoader(MediaSessionCompat.Token.class.getClassLoader());
                    MediaSessionCompat.Token token = data.getParcelable("media_session_token");
                    if (token != null) {
                        try {
                            player.attachSession(token);
                        } catch (RemoteException ignored) {
                        }
                    }
                }
                break;
            }
            case 5: {
                (new Object[1])[0] = message;
                int sessionId = message.getData().getInt("audio_session_id");
                (new Object[1])[0] = sessionId;
                player.audioSessionId = sessionId;
                break;
            }
            case 200: {
                (new Object[1])[0] = message;
                Bundle data = message.getData();
                data.setClassLoader(QueueTrackEntity.class.getClassLoader());
                // When playback should start at once and the last state is 2 or 1, state 6 at
                // position 0 and speed 1 is recorded first, so observers see playback starting
                // before the track event.
                if (data.getBoolean("start_instantly")) {
                    PlaybackStateTracker mediaOutput = player.mediaOutput;
                    int state = mediaOutput.getLastState().getState();
                    if (state == 2 || state == 1L) {
                        PlaybackStateCompat playbackState = (new PlaybackStateCompat.Builder())
                                .setState(6, 0L, 1.0F).build();
                        mediaOutput.recordState(playbackState, player, true);
                    }
                }

                Track4 previousTrack = data.getParcelable("previous_track");
                Track4 currentTrack = data.getParcelable("current_track");
                Track4 nextTrack = data.getParcelable("next_track");
                TrackChangeInfo info = data.getParcelable("track_change_info");
                // The current track is always set. The sticky change event, which carries the
                // neighbouring tracks and the player type as its position, is posted only when
                // change info is present.
                player.setCurrentItem(currentTrack);
                if (info != null) {
                    int position = player.getPlayerType();
                    PlayerEventPoster controller = player.controller;
                    QueueTrackEvent event = QueueTrackEvent.create(1, currentTrack);
                    event.previousTrack = previousTrack;
                    event.nextTrack = nextTrack;
                    event.position = position;
                    event.trackChangeInfo = info;
                    controller.postSticky(player, event);
                }
                break;
            }
            case 201:
            case 204:
            case 205:
                break;
            case 202: {
                (new Object[1])[0] = message;
                // Only stored on the player; no event is posted.
                float progress = player.progress = message.getData().getFloat("progress");
                (new Object[1])[0] = progress;
                break;
            }
            case 203: {
                (new Object[1])[0] = message;
                int after = message.getData().getInt("after");
                // Updates the position, then posts a sticky type-7 event with the seek time, even
                // when setPosition posted nothing.
                player.setPosition((long) after);
                PlayerEventPoster controller = player.controller;
                QueueTrackEvent event = QueueTrackEvent.create(7, player.getCurrentItem());
                event.seekMediaTimeMillis = after;
                controller.postSticky(player, event);
                break;
            }
            case 206:
                // Unlike 203, this goes through setPosition alone, which posts only when the value
                // changes.
                player.setPosition(message.getData().getLong("media_time"));
                break;
            case 208: {
                (new Object[1])[0] = message;
                Bundle data = message.getData();
                data.setClassLoader(QueueTrackEntity.class.getClassLoader());
                Track4 currentTrack = data.getParcelable("current_track");
                int encoding = data.getInt("encoding");
                // Without a current track, the encoding is dropped.
                if (currentTrack != null) {
                    Object[] args = {currentTrack, encoding};
                    PlayerEventPoster controller = player.controller;
                    QueueTrackEvent event = QueueTrackEvent.create(11, currentTrack);
                    event.encoding = encoding;
                    controller.postSticky(player, event);
                }
                break;
            }
            case 210: {
                (new Object[1])[0] = message;
                Bundle data = message.getData();
                data.getString("origin_id");
                data.getLong("position");
                data.getLong("duration");
                break;
            }
            case 211:
                // Posted without sticky, so only current subscribers receive it.
                player.controller.post(player, QueueListEvent.ofState(1));
                break;
            case 217: {
                (new Object[1])[0] = message;
                Bundle data = message.getData();
                // Sets the loader before reading the parcelable. A null change info posts nothing.
                data.setClassLoader(TrackChangeInfo.class.getClassLoader());
                TrackChangeInfo info = data.getParcelable("track_change_info");
                if (info != null) {
                    player.controller.postSticky(player, new QueueTrackNothingToPlayEvent(info));
                }
                break;
            }
            case 300:
                (new Object[1])[0] = message;
                break;
            case 301: {
                (new Object[1])[0] = message.arg1;
                int debug = message.arg1;
                break;
            }
            case 302:
                player.controller.post(player, new InitialStateEvent());
                break;
            case 501: {
                (new Object[1])[0] = message;
                long timerDuration = message.getData().getLong("timer_duration");
                PlayerEventPoster controller = player.controller;
                // Negative timer durations are dropped, so only zero or more reaches subscribers.
                if (timerDuration >= 0L) {
                    controller.postSticky(player, new TimerTick(timerDuration));
                }
                break;
            }
            case 666: {
                Bundle data = message.getData();
                // Stores the error on the player, then posts a PlayerErrorEvent with its class
                // name, fatal flag and track. The bundle must contain player_error, because its
                // fields are read without a null check.
                data.setClassLoader(SessionInfo.class.getClassLoader());
                SessionInfo error = data.getParcelable("player_error");
                player.setSession(error);
                PlayerEventPoster controller = player.controller;
                Track4 track = error.track;
                String exceptionClassName = error.exceptionClassName;
                boolean fatal = error.fatal;
                Object[] args = new Object[]{exceptionClassName, fatal};
                controller.post(player, new PlayerErrorEvent(exceptionClassName, fatal, track));
                break;
            }
            case 700:
                message.getData();
                break;
            default:
                // Returns false for codes not listed above.
                return false;
        }
        return true;
    }
}
