/*
 * Dispatches Messages sent to a JukeboxService by their what code. It reads each message's
 * arguments from its data Bundle and calls into the service's queue, media controls, playback
 * controller, sleep timer and media session. onMessage casts the object it receives to
 * JukeboxService. processMessage returns true for every listed code and false for any other.
 * Parcelable payloads are read only after a class loader has been set on the Bundle. Several codes
 * change shared service fields, such as the custom metadata strings, pendingRunnable and
 * channelPolicy, which later messages then read.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;

import com.garlemex.core.jukebox.JukeboxService;

import java.util.concurrent.TimeUnit;

public class JukeboxMessageHandler extends WeakHandler {
    private static final String TAG = "aut";

    @Override
    public final boolean onMessage(Message message, Object obj) {
        return JukeboxMessageHandler.processMessage(message, (JukeboxService) obj);
    }

    public JukeboxMessageHandler(final Looper looper, final JukeboxService jukeboxService) {
        super(looper, jukeboxService);
    }

    /**
     * Handle message received by the JukeboxService
     *
     * @param message
     * @return whether the message was handled
     */
    private static boolean processMessage(final Message message, final JukeboxService jukeboxService) {
        final int i = message.what;
        // Message.getData lazily creates an empty Bundle, so the cases that read it without a null
        // check get default values for absent keys.
        switch (i) {
            // Code 1 registers a client by adding its replyTo Messenger to the service's
            // messengers collection.
            case 1:
                final Messenger replyTo = message.replyTo;
                jukeboxService.messengers.add(replyTo);
                break;
            // Code 2 replaces the transport handler's TrackUrlFactory; if the entry is absent, the
            // current factory stays in place.
            case 2:
                final Bundle data5 = message.getData();
                if (data5 != null) {
                    // The class loader must be set before getParcelable, or the Bundle cannot
                    // unmarshal the app's own Parcelable classes.
                    data5.setClassLoader(TrackUrlFactory.class.getClassLoader());
                    final TrackUrlFactory trackUrlFactory = data5.getParcelable("track_url_factory");
                    if (trackUrlFactory != null) {
                        jukeboxService.transportHandler.trackUrlFactory = trackUrlFactory;
                    }
                }
                break;
            // Code 3 replies with a what=4 Message that carries the session token under
            // media_session_token. It sends no reply when replyTo is null and drops the
            // RemoteException if the receiver is gone.
            case 3:
                final Messenger mediaControllerMessenger = message.replyTo;
                if (mediaControllerMessenger != null) {

                    // The capacity of 1 matches the single entry put into the Bundle.
                    final Bundle bundle = new Bundle(1);
                    bundle.putParcelable("media_session_token", jukeboxService.sessionToken);
                    final Message notification = Message
                            .obtain(null, 4);
                    notification.setData(bundle);
                    try {
                        mediaControllerMessenger.send(notification);
                    } catch (final RemoteException localRemoteException) {
                        // ignored
                    }
                }
                break;
            // Code 100 starts a load. Absent keys default to not instant, position -1, media time
            // 0, STREAM_MUSIC, no start-up load, an empty tag and edit type 0.
            case 100:
                final Bundle data6 = message.getData();
                final boolean startInstantly = data6.getBoolean("start_instantly", false);
                final int startPosition = data6.getInt("position", -1);
                final int positionTime = data6.getInt("media_time", 0);
                final int streamType = data6.getInt("stream_type", AudioManager.STREAM_MUSIC);
                final boolean sLoadAtStartUp = data6.getBoolean("key_load_at_start_up", false);
                final String appSource = data6.getString("tag", "");
                final int queueEditType = data6.getInt("queue_edit_type", 0);
                jukeboxService.mediaControls.load(startInstantly, startPosition, positionTime, streamType, sLoadAtStartUp, appSource, queueEditType);
                break;
            // Code 101 jumps to the parcelled goto_track. The current track's queue index, or -1
            // when there is no current track, is passed to getOffset. A nonzero result is posted
            // as an error code and the jump is skipped. A result of zero goes ahead, preparing
            // local playback first when the item is local.
            case 101:
                final Bundle data4 = message.getData();
                data4.setClassLoader(TrackUrlFactory.class.getClassLoader());
                final MediaItem track = data4.getParcelable("goto_track");

                if (track != null) {
                    int currentTrackIndex = -1;
                    if (jukeboxService.currentTrack() != null) {
                        currentTrackIndex = jukeboxService.queue.indexOfTrack(jukeboxService.currentTrack());
                    }
                    final int index = jukeboxService.queue.getOffset(currentTrackIndex);
                    if (index != 0) {
                        jukeboxService.postErrorCode(index);
                    } else {
                        if (track.isLocal()) {
                            jukeboxService.prepareLocalPlayback();
                        }
                        jukeboxService.mediaControls.jumpToTrack(track.getTitle(), track.isExplicit(), track.getPosition());
                    }
                }

                break;
            // Code 209 resets media controls, 218 marks the service as playing and 500 pauses it.
            case 209:
                jukeboxService.mediaControls.reset();
                break;
            case 218:
                jukeboxService.setPlaying(true);
                break;
            case 500:
                jukeboxService.pause();
                break;
            // Code 50 sets whether audio focus handling resumes after a phone call; an absent key
            // reads false.
            case 50:
                jukeboxService.audioFocusHandler.resumeWhenReady = message.getData().getBoolean("resume_after_phone_call");
                break;
            // getString returns null when "error" is absent, so updateOrigin can receive null.
            case 214:
                final String errorMessage = message.getData().getString("error");
                jukeboxService.updateOrigin(errorMessage);
                break;
            // Codes 102 and 103 read "duration", which is 0 when absent, then fade or crossfade to
            // the track.
            case 102:
                final int duration = message.getData().getInt("duration");
                jukeboxService.getPlaybackController().fadeToTrack(duration, false);
                break;
            case 103:
                final int trackChangeCrossfadeDuration = message.getData().getInt("duration");
                jukeboxService.getPlaybackController().crossfadeToTrack(trackChangeCrossfadeDuration);
                break;
            // Code 104 switches blind-test mode. When it is on, the four blind_test strings fill
            // the service's custom text fields and useLocalArt is set. When it is off, those
            // fields are reset to null. In both branches the current track's metadata and remote
            // state are posted again so clients see the change at once. If there is no current
            // track, nothing is posted.
            case 104:
                final Bundle data2 = message.getData();
                if (data2.getBoolean("blind_test_enabled")) {
                    final String btTrack = data2.getString("blind_test_track");
                    final String btAlbum = data2.getString("blind_test_album");
                    final String btArtist = data2.getString("blind_test_artist");
                    final String btCover = data2.getString("blind_test_cover");
                    jukeboxService.useLocalArt = true;
                    jukeboxService.customTitleText = btTrack;
                    jukeboxService.customAlbum = btAlbum;
                    jukeboxService.customArtist = btArtist;
                    jukeboxService.customTitle = btCover;
                    final Track4 currentTrack = jukeboxService.currentTrack();
                    if (currentTrack != null) {
                        jukeboxService.postMetadata(currentTrack, null, null, true);
                        jukeboxService.updateRemoteMessage(jukeboxService.playerState, currentTrack);
                    }
                } else {
                    jukeboxService.useLocalArt = false;
                    jukeboxService.customTitleText = null;
                    jukeboxService.customAlbum = null;
                    jukeboxService.customArtist = null;
                    jukeboxService.customTitle = null;
                    final Track4 currentTrack2 = jukeboxService.currentTrack();
                    if (currentTrack2 != null) {
                        jukeboxService.postMetadata(currentTrack2, null, null, true);
                        jukeboxService.updateRemoteMessage(jukeboxService.playerState, currentTrack2);
                    }
                }
                break;
            case 105:
                // A missing "duration" gives a zero-length clock. The condition below is true when
                // the armed state differs from isAlternativePlayer. For example, an armed timer
                // with the standard player, or an unarmed timer with the alternative player, stops
                // the service and reports error 12.
                jukeboxService.sleepDuration = Duration.ofMillis(message.getData().getInt("duration"));
                // recreate the player when its kind no longer matches the one the context asks for
                if ((jukeboxService.isSleepTimerArmed(jukeboxService.getApplicationContext()) && !jukeboxService.getPlaybackController().isAlternativePlayer()) ||
                        (!jukeboxService.isSleepTimerArmed(jukeboxService.getApplicationContext()) && jukeboxService.getPlaybackController().isAlternativePlayer())) {
                    final Track4 track2 = jukeboxService.getPlaybackController().getCurrentItem();
                    jukeboxService.onStopped();
                    if (track2 != null) {
                        jukeboxService.onError(12, track2);
                    }
                }
                // The clock is set on every 105 message, whether or not the stop path ran.
                jukeboxService.getPlaybackController().setClock(jukeboxService.sleepDuration);
                break;
            case 106:
                // The service serves as the Context for SharedPreferences; an absent key stores
                // false.
                new EqualizerPreferences(jukeboxService).setEqualizerEnabled(message.getData().getBoolean("equalizer_enabled"));
                break;
            // Code 107 starts the sleep timer. "duration" is the tick interval in ms and
            // "timer_duration" the total length; it then posts the current metadata again and
            // schedules the tick chain.
            case 107:
                final int sleepTimerTickRate = message.getData().getInt("duration");
                final long sleepTimerDuration = message.getData().getLong("timer_duration");
                final SleepTimer sleepTimer = jukeboxService.getSleepTimer();
                // The start time is taken from uptimeMillis, the same clock Handler delays use.
                sleepTimer.startTimeMillis = SystemClock.uptimeMillis();
                sleepTimer.durationMillis = TimeUnit.MILLISECONDS.convert(sleepTimerDuration, TimeUnit.MILLISECONDS);
                sleepTimer.start();
                final Track4 currentTrack3 = jukeboxService.currentTrack();
                if (currentTrack3 != null) {
                    jukeboxService.postMetadata(currentTrack3, null, null, false);
                    jukeboxService.updateRemoteMessage(jukeboxService.playerState, currentTrack3);
                }
                // The runnable is built once and kept on the service, so removeCallbacks can find
                // it when the timer restarts. Its repeat interval stays the rate captured when it
                // was built, even though the first delay below uses the new message's rate. With a
                // rate of 0 it reposts itself immediately on each run.
                if (jukeboxService.pendingRunnable == null) {
                    jukeboxService.pendingRunnable = new Runnable() {
                        @Override
                        public void run() {
                            jukeboxService.postSleepTimerMessage();
                            jukeboxService.messageHandler.postDelayed(this, sleepTimerTickRate);
                        }
                    };
                }
                // Remove any pending run so a restarted timer does not drive two chains. The first
                // tick comes after one tick interval, then one every tick interval.
                jukeboxService.messageHandler.removeCallbacks(jukeboxService.pendingRunnable);
                jukeboxService.messageHandler.postDelayed(jukeboxService.pendingRunnable, sleepTimerTickRate);
                break;
            case 108:
                jukeboxService.cancelSleepTimer();
                break;
            // Code 109 sets the player volume; a missing key reads 0f.
            case 109:
                final Bundle data = message.getData();
                if (data != null) {
                    final float volume = data.getFloat("volume");
                    jukeboxService.getPlaybackController().setVolume(volume);
                }
                break;
            // Code 400 tears playback down in order: it stops the player, cancels any sleep timer,
            // deactivates the session, clears the queue and resets the controls. It then passes a
            // default QueueConfig to removeQueueListener.
            case 400:
                jukeboxService.getPlaybackController().stop();
                if (jukeboxService.sleepTimer != null) {
                    jukeboxService.cancelSleepTimer();
                }
                jukeboxService.mediaSession.setActive(false);
                jukeboxService.queue.clear();
                jukeboxService.mediaControls.reset();
                QueueConfig queueConfig = QueueConfig.createDefault();
                jukeboxService.queue.removeQueueListener(queueConfig);
                break;
            // An absent is_offline reads false, so the transport reconnects. With a current track,
            // playback then seeks to the position the controller reports.
            case 401:
                if (!message.getData().getBoolean("is_offline")) {
                    jukeboxService.transportHandler.reconnect();
                    final Track4 track3 = jukeboxService.currentTrack();
                    if (track3 != null) {
                        jukeboxService.getPlaybackController().seekTo(
                                jukeboxService.getPlaybackController().getCurrentPosition());
                    }
                }
                break;

            case 215:
                // Code 215 posts the current player state again.
                jukeboxService.postPlayState(jukeboxService.playerState);
                break;
            case 213:
                // Code 213 copies the message's Bundle onto the media session as its extras, but
                // only when a session exists.
                final Bundle extras = message.getData();
                if (jukeboxService.mediaSession != null) {
                    jukeboxService.mediaSession.setExtras(extras);
                }
                break;
            case 207:
                // Code 207 sets the parcelled next_track after pointing the Bundle at Track3's
                // class loader.
                final Bundle nextTrackBundle = message.getData();
                if (nextTrackBundle != null) {
                    nextTrackBundle.setClassLoader(Track3.class.getClassLoader());
                    final Track3 nextTrack = nextTrackBundle.getParcelable("next_track");
                    if (nextTrack != null) {
                        jukeboxService.mediaControls.setNextTrack(nextTrack);
                    }
                }
                break;
            // Codes 300 and 304 install a parcelled queue policy and post the play state again.
            // 300 passes a QueueConfig to removeQueueListener and 304 passes a QueueStatus to
            // addQueueListener. A missing key or null value leaves the queue untouched.
            case 300:
                final Bundle bundleQueuePolicyConfig = message.getData();
                if (bundleQueuePolicyConfig != null) {
                    bundleQueuePolicyConfig.setClassLoader(QueueConfig.class.getClassLoader());
                    if (bundleQueuePolicyConfig.containsKey(
                            "user_rights_policy")) {
                        final QueueConfig queueConfig1 = bundleQueuePolicyConfig.getParcelable(
                                "user_rights_policy");
                        if (queueConfig1 != null) {
                            jukeboxService.queue.removeQueueListener(queueConfig1);
                            jukeboxService.postPlayState(jukeboxService.playerState);
                        }
                    }
                }
                break;
            case 304:
                final Bundle bundleExplicitPolicyConfig = message.getData();
                if (bundleExplicitPolicyConfig != null) {
                    bundleExplicitPolicyConfig.setClassLoader(QueueStatus.class.getClassLoader());
                    if (bundleExplicitPolicyConfig.containsKey(
                            "user_explicit_policy")) {
                        final QueueStatus isExplicit = bundleExplicitPolicyConfig.getParcelable(
                                "user_explicit_policy");
                        if (isExplicit != null) {
                            jukeboxService.queue.addQueueListener(isExplicit);
                            jukeboxService.postPlayState(jukeboxService.playerState);
                        }
                    }
                }
                break;
            case 216:
                final Bundle bundleChannelPolicyConfig = message.getData();
                bundleChannelPolicyConfig.setClassLoader(ChannelPolicy.class.getClassLoader());
                final ChannelPolicy channelPolicy = bundleChannelPolicyConfig.getParcelable(
                        "channel_policy");
                // Unlike codes 300 and 304, there is no presence check here, so a message without
                // channel_policy sets the field to null.
                jukeboxService.channelPolicy = channelPolicy;
                break;

            // Code -9 asks the service to stop itself.
            case -9:
                jukeboxService.stopSelf();
                break;
            case 212:
                final Bundle messageBundle = message.getData();
                messageBundle.setClassLoader(TrackUrlFactory.class.getClassLoader());
                // The interceptor becomes null when the key is absent; if no state controller
                // exists, the message has no effect.
                final PlaybackItem playbackItem = messageBundle.getParcelable("key_playback_state_interceptor");
                if (jukeboxService.mediaSessionStateController != null) {
                    jukeboxService.mediaSessionStateController.playerWrapper.interceptor = playbackItem;
                }
                break;
            case 303:
                // Code 303 clears the queue and leaves the other playback state alone.
                jukeboxService.queue.clear();
                break;
            case -20:
                // Code -20 posts the latch countdown to messageHandler instead of running it
                // inline, so a thread waiting on jukeboxTransactionLatch resumes only once that
                // posted runnable runs.
                jukeboxService.messageHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        jukeboxService.jukeboxTransactionLatch.countDown();
                    }
                });
                break;
            default:
                // Unknown codes return false, which reports the message as not handled.
                return false;
        }
        return true;
    }


}
