/*
 * Receives media session transport requests and routes them two ways. Play, pause, stop, seek and
 * skip to previous or next go straight to a Controller held through a weak reference. Play-from
 * requests, queue skips and custom actions become local broadcasts that carry their arguments as
 * extras. onMediaButtonEvent decodes hardware key presses into those same callbacks, acting only
 * on key-down events and only when the controller's playback state allows the matching action.
 * Play and pause keys also feed a double-press timer held in lastMediaButtonTime, which turns a
 * second press within 500 ms into a skip to next.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class MediaSessionCallback extends MediaSessionCompat.Callback {
    private static final String TAG = "auo";
    /**
     * Maximum delay between two media button presses for them to count as a double click.
     */
    static final long MEDIA_BUTTON_DEBOUNCE_MS = TimeUnit.MILLISECONDS.toMillis(500L);

    /**
     * Last media button triggered;
     */
    private long lastMediaButtonTime = -1;
    /**
     * Weak, so this callback does not keep the controller alive; once the controller is collected,
     * each transport callback returns without acting and media button events report unhandled.
     */
    private final WeakReference<Controller> controllerRef;

    /**
     * Every broadcast action below needs a receiver registered on this same manager, and receivers
     * must read the same extras keys.
     */
    private final LocalBroadcastManager broadcaster;

    public MediaSessionCallback(final Controller controller, final LocalBroadcastManager broadcaster) {
        controllerRef = new WeakReference<>(controller);
        this.broadcaster = broadcaster;
    }

    /**
     * Override to handle requests to play a specific mediaId.
     */
    @Override
    public void onPlayFromMediaId(final String mediaId, final Bundle extras) {
        // Receivers read the id under "mediaId" and the original Bundle under "extras"; the
        // search, URI and prepare broadcasts follow the same two-key pattern.
        final Intent intent = new Intent("playFromMediaId");
        intent.putExtra("mediaId", mediaId);
        intent.putExtra("extras", extras);
        broadcaster.sendBroadcast(intent);
    }

    @Override
    public void onPlayFromSearch(final String query, final Bundle extras) {
        final Intent intent = new Intent("playFromSearch");
        intent.putExtra("query", query);
        intent.putExtra("extras", extras);
        broadcaster.sendBroadcast(intent);
    }

    @Override
    public void onPlayFromUri(final Uri uri, final Bundle extras) {
        final Intent intent = new Intent("playFromUri");
        intent.putExtra("uri", uri);
        intent.putExtra("extras", extras);
        broadcaster.sendBroadcast(intent);
    }

    @Override
    public void onPlay() {
        final Controller controller = controllerRef.get();
        if (controller == null) {
            return;
        }
        controller.setPlaying(true);
    }

    @Override
    public void onPause() {
        final Controller controller = controllerRef.get();
        if (controller == null) {
            return;
        }
        controller.pause();
    }

    @Override
    public void onSkipToPrevious() {
        final Controller controller = controllerRef.get();
        if (controller == null) {
            return;
        }
        controller.skipToPrevious();
    }

    @Override
    public void onSkipToNext() {
        final Controller controller = controllerRef.get();
        if (controller == null) {
            return;
        }
        controller.skipToNext();
    }

    @Override
    public void onSkipToQueueItem(final long id) {
        // Queue skips go out as a broadcast because Controller has no queue method.
        final Intent intent = new Intent("skipToQueueItem");
        intent.putExtra("queueItemId", id);
        broadcaster.sendBroadcast(intent);
    }

    @Override
    public void onStop() {
        final Controller controller = controllerRef.get();
        if (controller == null) {
            return;
        }
        controller.stop();
    }

    @Override
    public void onSeekTo(final long position) {
        final Controller controller = controllerRef.get();
        if (controller == null) {
            return;
        }
        controller.seekTo(position);
    }

    @Override
    public boolean onMediaButtonEvent(final Intent intent) {
        // Without a live controller, no key is acted on and false is returned.
        final Controller controller = controllerRef.get();
        if (controller == null) {
            return false;
        }
        final String action = intent.getAction();
        if (!Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            return false;
        }

        final KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null) {
            return false;
        }

        // Only key-down is acted on; the matching key-up returns false, so one press triggers one
        // action.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }

        final PlaybackStateCompat playbackState = controller.getPlaybackState();
        // With no playback state every action bit is zero, so no key does anything, though
        // play/pause keys still report handled and run the double-press bookkeeping.
        final long validActions = playbackState == null ? 0 : playbackState.getActions();
        // handled turns false only for unlisted keys; debounce marks keys taking part in
        // double-press detection; resetDebounce clears the timer unless a first press is being
        // recorded.
        boolean handled = true;
        boolean debounce = false;
        boolean resetDebounce = true;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE: {
                final boolean isPlaying = playbackState != null && playbackState.getState() == PlaybackStateCompat.STATE_PLAYING;
                final boolean canPlay = (validActions & (PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY)) != 0;
                final boolean canPause = (validActions & (PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PAUSE)) != 0;
                final boolean canStop = (validActions & PlaybackStateCompat.ACTION_STOP) != 0;
                // A playing session is paused if pause is allowed, otherwise stopped; a session
                // that is not playing is started only if play is allowed. The toggle runs before
                // the double-press check below.
                if (isPlaying) {
                    if (canPause) {
                        onPause();
                    } else if (canStop) {
                        onStop();
                    }
                } else if (canPlay) {
                    onPlay();
                }
                debounce = true;
                break;
            }
            case KeyEvent.KEYCODE_MEDIA_PAUSE: {
                if ((validActions & PlaybackStateCompat.ACTION_PAUSE) != 0) {
                    onPause();
                } else if ((validActions & PlaybackStateCompat.ACTION_STOP) != 0) {
                    onStop();
                }
                debounce = true;
                break;
            }
            case KeyEvent.KEYCODE_MEDIA_PLAY: {
                if ((validActions & PlaybackStateCompat.ACTION_PLAY) != 0) {
                    onPlay();
                }
                debounce = true;
                break;
            }
            // Stop, skip, rewind and fast-forward leave debounce false, so they clear any pending
            // first press.
            case KeyEvent.KEYCODE_MEDIA_STOP: {
                if ((validActions & PlaybackStateCompat.ACTION_STOP) != 0) {
                    onStop();
                }
                break;
            }
            case KeyEvent.KEYCODE_MEDIA_NEXT: {
                if ((validActions & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0) {
                    onSkipToNext();
                }
                break;
            }
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS: {
                if ((validActions & PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0) {
                    onSkipToPrevious();
                }
                break;
            }
            case KeyEvent.KEYCODE_MEDIA_REWIND: {
                if ((validActions & PlaybackStateCompat.ACTION_REWIND) != 0) {
                    // onRewind and onFastForward are not overridden in this class, so these calls
                    // reach the base callback's versions.
                    onRewind();
                }
                break;
            }
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD: {
                if ((validActions & PlaybackStateCompat.ACTION_FAST_FORWARD) != 0) {
                    onFastForward();
                }
                break;
            }
            // These keys, and any key not listed, are reported as not handled.
            case KeyEvent.KEYCODE_MEDIA_CLOSE:
            case KeyEvent.KEYCODE_MEDIA_EJECT:
            case KeyEvent.KEYCODE_MEDIA_AUDIO_TRACK:
            default: {
                handled = false;
                break;
            }
        }

        // Presses carrying the is_triggered_by_widget extra skip timing and fall through to the
        // reset below.
        if (debounce && !intent.getBooleanExtra("is_triggered_by_widget", false)) {
            final long now = SystemClock.elapsedRealtime();
            // Example: a first press at t=1000 stores 1000; a second press at t=1300 is 300 ms
            // later, under 500, so it counts as a double press; a press at t=1500 or later counts
            // as a new first press.
            if (lastMediaButtonTime < 0 || now - lastMediaButtonTime >= MEDIA_BUTTON_DEBOUNCE_MS) {
                lastMediaButtonTime = now;
                resetDebounce = false;
            } else {
                // Double-click detected: skip!
                if ((validActions & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0) {
                    // The second press has already toggled playback above; this adds a skip to
                    // next if allowed, and the timer is then cleared so a third quick press starts
                    // over.
                    onSkipToNext();
                }
            }
        }
        if (resetDebounce) {
            lastMediaButtonTime = -1;
        }
        return handled;
    }


    @Override
    public void onCustomAction(final String action, final Bundle extras) {
        // The custom action name itself becomes the broadcast action, so receivers must register
        // for each name they handle.
        final Intent intent = new Intent(action);
        intent.putExtra("extras", extras);
        broadcaster.sendBroadcast(intent);
    }


    @Override
    public void onPrepareFromUri(final Uri uri, final Bundle extras) {
        final Intent intent = new Intent("prepareFromUri");
        intent.putExtra("uri", uri);
        intent.putExtra("extras", extras);
        broadcaster.sendBroadcast(intent);
    }


    /**
     * Operations the transport callbacks drive directly; getPlaybackState supplies both the
     * playing state and the allowed-action bits that onMediaButtonEvent checks.
     */
    public interface Controller {
        PlaybackStateCompat getPlaybackState();

        void skipToNext();

        void skipToPrevious();

        void pause();

        void setPlaying(boolean playing);

        void stop();

        void seekTo(long position);
    }
}
