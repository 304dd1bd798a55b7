/*
 * Plays tracks through three player slots, so that one slot can be audible, another can fade out
 * and a third can preload the next track. Each slot has a matching entry in trackItems, its own
 * StateChangeDispatcher and a PlayerEventRelay; selectPlayer enables only the current slot's
 * dispatcher, so only that slot's state changes reach the listener. transitionTo is the central
 * entry point. It either reuses a slot that already holds the track or takes a free one, and then
 * it switches at once or starts TransitionHandler to ramp volume from the previous slot to the
 * current one. A shared PlaybackTicker drives ProgressNotifier and AutoTransitionTask, which
 * report progress and signal the listener shortly before the track ends.
 */
package unnamed;

import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Multiplex three audio players and offer a fading interface for track change.
 */
public class TrackPlaybackManager implements PlaybackController {
    private static final String logTag = TrackPlaybackManager.class.getSimpleName();

    /**
     * Installed by the constructor and again by release, so events that arrive after release go
     * nowhere.
     */
    private final PlaybackListener noOpListener = new EmptyPlaybackListener();

    /**
     * Listener that ignores all events.
     */
    public static final class EmptyPlaybackListener implements PlaybackListener {

        @Override
        public final void onTrackStarted(final Track4 item) { }

        @Override
        public final void onTrackSeeked(final Track4 item, final int duration) { }

        @Override
        public final void onTrackPaused(final Track4 item) { }

        @Override
        public final void onVolumeChanged(final Track4 item, final float newVolume) { }

        @Override
        public final void onPositionChanged(final Track4 item, final int progress) { }

        @Override
        public final void onProgress(final Track4 item, final long position, final int duration) { }

        @Override
        public final void onTrackChanged(final Track4 oldItem, final Track4 newItem) { }

        @Override
        public final void onTrackEnded(final Track4 item) { }

        @Override
        public final void onTrackReset(final Track4 item) { }

        @Override
        public final void onTrackBuffering(final Track4 item) { }

        @Override
        public final void onError(final Track4 item, final Exception e, final boolean b) { }

        @Override
        public final void onTrackReady(final Track4 item, final boolean playWhenReady) { }

        @Override
        public final void onPlaybackToggled(final boolean fadeOut) { }
    }

    private PlaybackListener listener;

    /**
     * Matches trackPlayers by index: the track each slot holds or is preparing, and null once the
     * slot has been reset or cleared.
     */
    private final Track4[] trackItems = new Track4[3];
    private final TrackPlayer[] trackPlayers = new TrackPlayer[3];

    /**
     * The fade most recently started by fadeToTrack or crossfadeToTrack; stopRamp keeps at most
     * one running.
     */
    private AnimatedHandler activeRamp;
    /**
     * Runs crossfades between previousIndex and currentIndex; it is created once and restarted for
     * each transition.
     */
    private final AnimatedHandler transitionHandler;

    /**
     * Target volume for the audible slot. In STATE_SINGULAR setVolume applies it at once, while
     * during a crossfade TransitionHandler ramps toward whatever value it holds at each step.
     */
    private float volume = 1f;

    /**
     * currentIndex is the audible slot, previousIndex the slot fading out during a crossfade, and
     * preloadIndex the slot holding the prepared next track; -1 means none, and findFreePlayer
     * avoids all three.
     */
    private int currentIndex;
    private int previousIndex;
    private int preloadIndex;

    /**
     * Next track held back while a crossfade occupies slots; TransitionHandler.onComplete preloads
     * it once the outgoing slot is freed.
     */
    private Track4 pendingItem;
    /**
     * Set once AutoTransitionTask has fired onPlaybackToggled, and cleared by each transitionTo,
     * so the toggle fires at most once per track.
     */
    private boolean fading;

    /**
     * STATE_NONE means no track, STATE_SINGULAR one audible slot, and STATE_TRANSITION a crossfade
     * with previousIndex still sounding.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_SINGULAR = 1;
    private static final int STATE_TRANSITION = 2;

    /**
     * Package-visible so TransitionHandler can return it to STATE_SINGULAR when a crossfade
     * completes.
     */
    int state;
    private PlaybackTicker ticker;
    private StateChangeDispatcher[] stateMachines;

    /**
     * Crossfade length. transitionTo crossfades only when it is at least 250 ms, and
     * AutoTransitionTask uses it to move the toggle point earlier.
     */
    private Duration clock = Duration.ofMillis(0);
    /**
     * While true, AutoTransitionTask returns at once and neither reports progress nor toggles.
     */
    boolean disabled = false;
    /**
     * Last position AutoTransitionTask reported; an unchanged position produces no report.
     */
    private int lastPosition;

    /**
     * Constructor.
     */
    public TrackPlaybackManager(final PlayerFactory2 factory, final Looper looper) {
        listener = noOpListener;

        // Slots are filled by index before initPlayers attaches dispatchers and relays to them.
        for (int i = 0; i < 3; i++) {
            trackPlayers[i] = factory.createPlayer(i);
        }

        initPlayers();
        // -1 disables every dispatcher until transitionTo chooses a slot.
        selectPlayer(-1);

        preloadIndex = -1;
        previousIndex = -1;
        fading = false;
        state = STATE_NONE;

        transitionHandler = new TransitionHandler(this, looper);
    }

    /**
     * Crossfade animation. It captures the outgoing and incoming slots on start, ramps one down
     * and the other up on each step, then resets the outgoing slot and puts the manager back in
     * STATE_SINGULAR. It holds the manager only through a weak reference, so a running animation
     * does not keep the manager reachable.
     */
    static final class TransitionHandler extends AnimatedHandler {

        private final WeakReference<TrackPlaybackManager> owner;

        private TrackPlayer outgoingPlayer;
        private TrackPlayer incomingPlayer;

        TransitionHandler(final TrackPlaybackManager owner, final Looper looper) {
            super(looper);

            this.owner = new WeakReference<>(owner);
        }

        @Override
        protected final void onStart() {
            final TrackPlaybackManager controller = owner.get();
            if (controller == null) {
                // With no manager, or without both slot indices, there is nothing to fade, and the
                // animation is finished at once.
                finish(false, true);

                return;
            }
            if (controller.currentIndex < 0 || controller.previousIndex < 0) {
                finish(false, true);

                return;
            }

            // The players are captured once, so later index changes do not redirect an animation
            // that is already running.
            outgoingPlayer = controller.trackPlayers[controller.previousIndex];
            incomingPlayer = controller.trackPlayers[controller.currentIndex];
        }

        @Override
        protected final void onProgress(final float delta) {
            final TrackPlaybackManager controller = owner.get();
            if (controller == null) {
                finish(false, true);

                return;
            }

            // The outgoing slot moves from the target volume toward 0 and the incoming slot from 0
            // toward it. volume is read on every step, so a setVolume call made mid-fade changes
            // the endpoint.
            outgoingPlayer.setVolume(interpolate(controller.volume, 0f));
            incomingPlayer.setVolume(interpolate(0f, controller.volume));

        }

        @Override
        protected final void onCancel() {

        }

        @Override
        protected final void onComplete() {
            // The outgoing slot is silenced and reset before the manager check, so it is cleared
            // even when the manager is gone.
            outgoingPlayer.setVolume(0f);
            outgoingPlayer.reset();

            final TrackPlaybackManager controller = owner.get();
            if (controller == null) {
                return;
            }
            incomingPlayer.setVolume(controller.volume);
            if (controller.previousIndex >= 0) {
                // Clearing the item and previousIndex lets findFreePlayer hand this slot out
                // again.
                controller.trackItems[controller.previousIndex] = null;
            }
            controller.previousIndex = -1;
            controller.state = STATE_SINGULAR;

            if (controller.pendingItem != null) {
                // A next track deferred by transitionTo is preloaded now. -2 marks it as held in
                // no slot, so preloadItem takes a free slot for it.
                controller.preloadItem(controller.pendingItem, -2, 3);
            }
        }


    }

    private void initPlayers() {
        // One ticker is shared by all slots, because each slot's dispatcher uses it as its start
        // and stop callback.
        ticker = new PlaybackTicker(new AutoTransitionTask(), new ProgressNotifier());

        stateMachines =
                new StateChangeDispatcher[3];

        for (int i = 0; i < 3; i++) {
            final StateChangeDispatcher stateMachine = new StateChangeDispatcher(ticker);

            trackPlayers[i].setStateListener(stateMachine);
            // Each relay remembers its slot index, which it uses to filter events against
            // currentIndex and previousIndex.
            trackPlayers[i].setEventListener(new PlayerEventRelay(i));

            stateMachines[i] = stateMachine;
        }
    }

    /**
     * Moving currentIndex also moves which dispatcher is enabled; -1 disables all three.
     */
    private void selectPlayer(final int targetIndex) {
        currentIndex = targetIndex;
        for (int j = 0; j < stateMachines.length; j++) {
            stateMachines[j].enabled = j == targetIndex;
        }
    }

    private synchronized TrackPlayer getCurrentPlayer() {
        // During a crossfade this returns the incoming slot, not the one still fading out.
        switch (state) {
            case STATE_NONE:
                return null;
            case STATE_SINGULAR:
                return trackPlayers[currentIndex];
            case STATE_TRANSITION:
                return trackPlayers[currentIndex];
            default:
                throw new IllegalStateException("Current state not supported : " + state);
        }
    }

    @Override
    public final synchronized Track4 getCurrentItem() {
        // Like getCurrentPlayer, this gives the incoming track during a crossfade and null when
        // nothing is loaded.
        switch (state) {
            case STATE_NONE:
                return null;
            case STATE_SINGULAR:
                return trackItems[currentIndex];
            case STATE_TRANSITION:
                return trackItems[currentIndex];
                default:
                throw new IllegalStateException("Current state not supported : " + state);
        }
    }

    @Override
    public final int getDuration() {
        final TrackPlayer player = getCurrentPlayer();
        // 0 when no track is loaded.
        if (player == null) {
            return 0;
        }

        return player.getDuration();
    }

    @Override
    public final int getCurrentPosition() {
        final TrackPlayer player = getCurrentPlayer();
        // 0 when no track is loaded.
        if (player == null) {
            return 0;
        }

        return player.getCurrentPosition();
    }

    @Override
    public final boolean isReady() {
        final TrackPlayer player = getCurrentPlayer();

        return player != null && player.isReady();
    }

    @Override
    public final void setPlayWhenReady(final boolean playWhenReady) {
        final TrackPlayer player = getCurrentPlayer();
        if (player != null) {
            player.setPlayWhenReady(playWhenReady);
        }
    }

    @Override
    public final synchronized void setVolume(final float newVolume) {
        volume = newVolume;
        // In STATE_NONE and during a crossfade the value is only stored; transitionTo or
        // TransitionHandler applies it later.
        if (state == STATE_SINGULAR) {
            final TrackPlayer player = getCurrentPlayer();
            assert player != null;
            player.setVolume(volume);
        }
    }

    @Override
    public final synchronized void seekTo(final int position) {
        final TrackPlayer player = getCurrentPlayer();
        if (player != null) {
            player.seekTo(position);

            // Poking the ticker refreshes progress promptly after a jump. Any running crossfade is
            // then ended, dropping the previous slot index.
            ticker.poke();
        }
        abortPendingTransition();
    }

    @Override
    public final synchronized void play() {
        final TrackPlayer player = getCurrentPlayer();
        if (player != null) {
            player.play();
        }
        // As with seekTo, starting playback ends any running crossfade.
        abortPendingTransition();
    }

    @Override
    public final boolean hasCurrentItem() {
        return getCurrentItem() != null;
    }

    @Override
    public final boolean isLoading() {
        final Track4 item = getCurrentItem();

        return item != null && (item.isPreparing() || item.isStreaming());
    }

    @Override
    public final void pause() {
        final TrackPlayer player = getCurrentPlayer();

        if (player != null) {
            player.pause();
            // The ticker is told to start here, so progress ticks continue after a pause.
            ticker.onStart();
        }
    }

    @Override
    public final boolean stop() {
        final TrackPlayer player = getCurrentPlayer();
        // The result reflects the slot before the crossfade is aborted and the ticker stopped; 0
        // slots loaded gives false.
        final boolean isPlaying = player != null ? player.isPlaying() : false;

        abortPendingTransition();
        ticker.onStop();

        return isPlaying;
    }

    @Override
    public final void release() {
        // All three slots are released, then the listener is detached from the manager and from
        // every dispatcher.
        for (final TrackPlayer player : trackPlayers) {
            player.release();
        }
        setListener(noOpListener);
    }

    @Override
    public final void fadeToTrack(final int opening, final boolean resumePlayback) {
        // Any running ramp is finished first, so only one ramp drives the volume; the new ramp
        // starts from the current target volume.
        stopRamp();
        activeRamp = new FadeInRamp(this, volume, resumePlayback);
        activeRamp.start(opening);
    }

    @Override
    public final void crossfadeToTrack(final int opening) {
        stopRamp();
        activeRamp = new CrossfadeRamp(this, volume);
        activeRamp.start(opening);
    }

    @Override
    public final void setClock(final Duration clock) {
        this.clock = clock;
    }

    private void stopRamp() {
        if (activeRamp == null) {
            return;
        }
        // Only a ramp that is neither cancelled nor finished gets finished, so finish is not
        // repeated on a ramp that has already ended.
        if (!activeRamp.cancelRequested && !activeRamp.finished) {
            activeRamp.finish(false, false);
        }
    }

    private void abortPendingTransition() {
        if (state == STATE_TRANSITION) {
            // Only a crossfade is affected. The handler is finished and previousIndex forgotten,
            // which frees that slot for findFreePlayer.
            transitionHandler.finish(true, true);

            previousIndex = -1;
        }
    }

    @Override
    public final void transitionTo(
            final Track4 item,
            final Track4 next,
            final TransitionOptions options) {
        // The whole switch runs under the instance lock shared with the other synchronized members
        // and with handlePlayerError.
        synchronized (this) {
            pendingItem = null;
            // A preloaded slot that is neither audible nor fading is kept only if it holds item or
            // next; otherwise it is reset and freed. For example, with B preloaded,
            // transitionTo(C, D) resets B's slot.
            if (preloadIndex >= 0 && preloadIndex != currentIndex && preloadIndex != previousIndex) {
                final Track4 residual = trackItems[preloadIndex];

                boolean preloadMatched = false;
                int i = 0;
                while (i < 2) {
                    final Track4 itemState = new Track4[]{item, next}[i];
                    if (itemState != null && itemState.equals(residual)) {
                        preloadMatched = true;

                        break;
                    }
                    i++;
                }
                if (!preloadMatched) {
                    trackItems[preloadIndex] = null;
                    trackPlayers[preloadIndex].reset();
                    preloadIndex = -1;
                }
            }

            // -2 means held in no slot. After the loop, index and nextIndex point at the slots
            // that already hold item and next.
            int index = -2;
            int nextIndex = -2;
            for (int i = 0; i < 3; i++) {
                if (item.equals(trackItems[i])) {
                    index = i;
                }
                if (next != null && next.equals(trackItems[i])) {
                    nextIndex = i;
                }
            }

            // Crossfade only when the options allow it, no crossfade is running, a slot is current
            // and the clock is at least 250 ms. With a 200 ms clock, for example, every change
            // switches directly.
            final boolean crossfade = options.allowCrossfade
                    && state != STATE_TRANSITION
                    && currentIndex >= 0
                    && clock.toMillis() >= 250L;

            // Same slot as now: seek in place. immediate pauses the player and reapplies the
            // target volume; otherwise playback continues.
            if (index == currentIndex) {
                final TrackPlayer player = getCurrentPlayer();
                if (player != null) {
                    player.seekTo(options.position);

                    if (options.immediate) {
                        player.pause();
                        player.setVolume(volume);
                    } else {
                        player.play();
                    }
                }
            } else if (index >= 0) {
                // The track already sits in another slot, usually the preloaded one, and a
                // crossfade is allowed. The current slot becomes the previous one and the found
                // slot becomes current.
                if (crossfade) {
                    previousIndex = currentIndex;

                    final TrackPlayer player = getCurrentPlayer();
                    assert player != null;

                    final Track4 old = getCurrentItem();
                    listener.onTrackChanged(old, item);

                    // A streaming track always starts at 0, whatever position was requested.
                    final int position = item.isStreaming() ? 0 : options.position;

                    selectPlayer(index);
                    // A player that already has this track is only seeked and silenced; otherwise
                    // it is prepared again. It starts at volume 0 so that TransitionHandler can
                    // fade it in.
                    if (item.equals(trackPlayers[currentIndex].getCurrentItem())) {
                        trackPlayers[currentIndex].seekTo(position);
                        trackPlayers[currentIndex].setVolume(0f);
                        if (options.immediate) {
                            trackPlayers[currentIndex].start();
                        }
                    } else {
                        trackPlayers[currentIndex].prepare(item, position, true, options.fadeDuration);
                    }

                    state = STATE_TRANSITION;
                    // The fade lasts for the clock, capped by the outgoing track's remaining time
                    // and by a third of the new track's length. For example, a 5000 ms clock, 3000
                    // ms left and a 6000 ms track give 2000 ms.
                    long duration = Math.min(clock.toMillis(), player.getDuration() - player.getCurrentPosition());
                    if (item.getDuration() > 0) {
                        duration = Math.min(duration, item.getDuration() / 3);
                    }

                    transitionHandler.start(duration);
                } else {
                    // Direct switch: any running crossfade is ended, then the old slot is reset
                    // and its item cleared before the found slot becomes current at the target
                    // volume.
                    if (state == STATE_TRANSITION) {
                        abortPendingTransition();
                    }

                    final int oldIndex = currentIndex;
                    final Track4 old = oldIndex < 0 ? null : trackItems[oldIndex];
                    listener.onTrackChanged(old, item);
                    if (oldIndex >= 0) {
                        trackPlayers[oldIndex].reset();
                        trackItems[oldIndex] = null;
                    }

                    final int position = item.isStreaming() ? 0 : options.position;

                    selectPlayer(index);
                    if (item.equals(trackPlayers[currentIndex].getCurrentItem())) {
                        trackPlayers[currentIndex].seekTo(position);
                        trackPlayers[currentIndex].setVolume(volume);
                        if (options.immediate) {
                            trackPlayers[currentIndex].start();
                        }
                    } else {
                        trackPlayers[currentIndex].prepare(item, position, true, options.fadeDuration);

                        trackPlayers[currentIndex].setVolume(volume);
                    }

                    state = STATE_SINGULAR;
                }
            } else if (crossfade) {
                previousIndex = currentIndex;

                final TrackPlayer player = getCurrentPlayer();
                assert player != null;

                final Track4 old = getCurrentItem();
                listener.onTrackChanged(old, item);

                // findFreePlayer runs before currentIndex changes, but previousIndex already
                // excludes the old slot.
                selectPlayer(findFreePlayer());

                trackItems[currentIndex] = item;
                trackPlayers[currentIndex].prepare(item, options.position, options.immediate, options.fadeDuration);

                trackPlayers[currentIndex].setVolume(0f);

                state = STATE_TRANSITION;
                // Fade length follows the same caps as in the reused-slot crossfade above.
                long duration = Math.min(clock.toMillis(), player.getDuration() - player.getCurrentPosition());
                if (item.getDuration() > 0) {
                    duration = Math.min(duration, item.getDuration() / 3);
                }
                transitionHandler.start(duration);
            } else {
                // Neither reuse nor crossfade applies, so the old slot is dropped entirely and the
                // track is loaded into a free slot.
                if (state == STATE_TRANSITION) {
                    abortPendingTransition();
                }

                final int oldIndex = currentIndex;
                final Track4 old = getCurrentItem();
                listener.onTrackChanged(old, item);
                if (oldIndex >= 0) {
                    trackItems[oldIndex] = null;
                    trackPlayers[oldIndex].reset();

                    // Clearing currentIndex first lets findFreePlayer pick the slot that was just
                    // reset, unless it is also the preload slot.
                    selectPlayer(-1);
                }

                selectPlayer(findFreePlayer());

                trackItems[currentIndex] = item;
                trackPlayers[currentIndex].prepare(item, options.position, options.immediate, options.fadeDuration);
                trackPlayers[currentIndex].setVolume(volume);

                state = STATE_SINGULAR;
            }

            // A newly chosen track has not yet triggered onPlaybackToggled.
            fading = false;

            final TrackPlayer player = getCurrentPlayer();
            if (player != null && !options.immediate) {
                // Setting lastPosition one below the start position means that the ticker's first
                // reading at that position still counts as new and gets reported.
                lastPosition = options.position - 1;

                listener.onProgress(item, options.position, player.getDuration());
                listener.onTrackStarted(item);
            }

            // No distinct next track clears the preload. In STATE_SINGULAR the next track is
            // preloaded now. During a crossfade it waits in pendingItem, because the outgoing slot
            // still holds a player.
            if (next == null || next.equals(item)) {
                pendingItem = null;
                preloadIndex = -1;
            } else if (state == STATE_SINGULAR) {
                preloadItem(next, nextIndex, options.fadeDuration);
                pendingItem = null;
            } else {
                pendingItem = next;
                preloadIndex = -1;
            }

            // The ticker is restarted after every transition, including one that
            // AutoTransitionTask had stopped.
            ticker.onStart();
        }
    }

    /**
     * Returns the lowest slot that is not current, preloading or fading, and throws when all three
     * are taken. For example, current 0, preload 1 and no previous slot give 2.
     */
    private int findFreePlayer() {
        int index = 0;
        while (true) {
            if (index >= 3) {
                index = -2;

                break;
            } else if (index != currentIndex && index != preloadIndex && index != previousIndex) {
                break;
            }
            index++;
        }
        if (index == -2) {
            throw new IllegalStateException("No free player available");
        }

        return index;
    }

    private void preloadItem(final Track4 item, final int preexisting, final int fadeDuration) {
        // Skipped when the track already sits in a slot or preexisting equals preloadIndex;
        // otherwise a free slot prepares it from position 0 with fadeIn false.
        if (preexisting == preloadIndex || preexisting >= 0) {
            return;
        }

        preloadIndex = findFreePlayer();

        trackItems[preloadIndex] = item;
        trackPlayers[preloadIndex].prepare(item, 0, false, fadeDuration);
    }

    @Override
    public final void setListener(final PlaybackListener listener) {
        // The manager and all three dispatchers share one listener.
        this.listener = listener;
        for (final StateChangeDispatcher stateMachine : stateMachines) {
            stateMachine.setListener(this.listener);
        }
    }

    private synchronized void handlePlayerError(
            final int index,
            final Track4 item,
            final Exception e,
            final boolean fatal,
            final TrackPlayer player) {
        // An error on the audible slot goes to the listener, and one on the fading slot ends the
        // crossfade. On any other slot the player is reset and its item cleared, and a failed
        // preload frees preloadIndex.
        if (index == currentIndex) {
            listener.onError(item, e, true);
        } else if (index == previousIndex) {
            abortPendingTransition();
        } else {
            player.reset();
            trackItems[index] = null;

            if (index == preloadIndex) {
                preloadIndex = -1;
            }
        }
    }

    @Override
    public final void notifyTrackChange(final Track4 nextItem, final Track4 currentItem) {

    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    /**
     * The threaded controller is the alternative one (see PlaybackController.isAlternativePlayer).
     */
    @Override
    public final boolean isAlternativePlayer() {
        return true;
    }

    /**
     * JukeboxPlayer reports the audio session id through getBufferedPosition (see its audio
     * listener); 0 while no slot plays.
     */
    @Override
    public final int getAudioSessionId() {
        final TrackPlayer player = getCurrentPlayer();
        return player == null ? 0 : player.getBufferedPosition();
    }

    /**
     * The audible slot's dispatcher last passed on PLAYING (JukeboxPlayer's 4). Not
     * TrackPlayer.isPlaying, which stops the player.
     */
    @Override
    public final synchronized boolean isPlaying() {
        return state != STATE_NONE && currentIndex >= 0 && stateMachines[currentIndex].state == 4;
    }

    /**
     * Receives position change and propagate to the inherent listener.
     */
    final class PlayerEventRelay implements TrackEventListener {

        /**
         * The slot this relay serves; its events are compared against currentIndex and
         * previousIndex at the moment they arrive.
         */
        private final int playerIndex;

        private PlayerEventRelay(final int playerIndex) {
            this.playerIndex = playerIndex;
        }

        @Override
        public final void onPositionChanged(final Track4 item, final int position) {
            // Only the audible slot's position changes reach the listener.
            if (playerIndex != currentIndex) {
                return;
            }

            listener.onPositionChanged(item, position);
        }

        @Override
        public final synchronized void onTrackPrepared(final Track4 item) {
            // Readiness is reported for both the audible and the fading slot. playWhenReady is
            // true only for the current slot outside a crossfade.
            if (playerIndex != currentIndex && playerIndex != previousIndex) {
                return;
            }

            listener.onTrackReady(item, state == STATE_SINGULAR && playerIndex == currentIndex);
        }

        @Override
        public final void onVolumeChanged(final Track4 item, final float newVolume) {
            // Volume events from non-audible slots, such as one being ramped by TransitionHandler,
            // are dropped.
            if (playerIndex != currentIndex) {
                return;
            }

            listener.onVolumeChanged(item, newVolume);
        }

        @Override
        public final void onError(final Track4 item, final Exception e) {
            final TrackPlayer player = trackPlayers[playerIndex];
            if (player == null) {
                return;
            }

            // Errors go through handlePlayerError, which takes the manager's lock before looking
            // at the slot indices.
            handlePlayerError(playerIndex, item, e, true, player);
        }
    }

    /**
     * Notify current progress changed for the corresponding current track.
     */

    final class ProgressNotifier implements Runnable {

        @Override
        public final void run() {
            final TrackPlayer player = getCurrentPlayer();
            // Reports nothing when no track is loaded; otherwise it reports the audible slot's
            // position and duration.
            if (player == null || getCurrentItem() == null) {
                return;
            }

            listener.onProgress(TrackPlaybackManager.this.getCurrentItem(), player.getCurrentPosition(), player.getDuration());
        }
    }

    /**
     * Determine point of transition and take endless track into account.
     */

    final class AutoTransitionTask implements Runnable {

        @Override
        public final void run() {
            if (disabled) {
                return;
            }

            final Track4 currentItem = getCurrentItem();
            if (currentItem == null) {
                // With nothing loaded the ticker stops, and it stays stopped until the next
                // transitionTo restarts it.
                ticker.onStop();

                return;
            }

            final TrackPlayer player = getCurrentPlayer();
            if (player == null) {
                ticker.onStop();

                return;
            }

            final int position = player.getCurrentPosition();
            final int duration = player.getDuration();

            // An unchanged position or an unready player produces no report, so a paused track
            // stays quiet.
            if (position == lastPosition || !player.isReady()) {
                return;
            }
            lastPosition = position;

            listener.onProgress(currentItem, lastPosition, duration);

            // Preparing and streaming tracks still get progress reports but never trigger the
            // toggle.
            if (currentItem.isPreparing() || currentItem.isStreaming()) {
                return;
            }

            // No toggle while a crossfade is running.
            if (state != STATE_SINGULAR) {
                return;
            }

            // With a clock above 250 ms, the toggle point moves earlier by the clock (capped at a
            // third of the track) and then by 750 ms more. For example, a 180000 ms track and a
            // 6000 ms clock give 174000 - 750 = 173250. Otherwise the toggle fires 750 ms before
            // the end.
            final boolean transitioning = clock.toMillis() > 250L;
            final long fadeDelay = transitioning
                    ? duration - Math.min(clock.toMillis(), duration / 3)
                    : duration;
            final long trigger = fadeDelay - 750L;

            // fading keeps this from firing again until transitionTo clears it, and the argument
            // tells the listener whether a crossfade applies.
            if (lastPosition > trigger && !currentItem.isEnded() && !fading) {
                listener.onPlaybackToggled(transitioning);
                fading = true;
            }
        }
    }

}
