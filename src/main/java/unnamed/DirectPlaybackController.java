package unnamed;

/**
 * The playback controller without crossfade: one track player from the factory plays the current
 * track, and a transition loads the new track into it. Player states reach the listener through a
 * StateChangeDispatcher, player events through the relay below, positions through a ticker.
 */
public final class DirectPlaybackController implements PlaybackController {
    private final TrackPlayer player;
    private final StateChangeDispatcher stateMachine;
    private final PlaybackTicker ticker;

    private PlaybackListener listener;
    private Track4 item;
    private float volume = 1f;
    private int lastPosition;
    private Duration clock = Duration.ofMillis(0);

    public DirectPlaybackController(PlayerFactory2 factory) {
        player = factory.createPlayer(0);
        ticker = new PlaybackTicker(new Runnable() {
            @Override
            public void run() {
                reportProgress(false);
            }
        }, new Runnable() {
            @Override
            public void run() {
                reportProgress(true);
            }
        });
        stateMachine = new StateChangeDispatcher(ticker);
        player.setStateListener(stateMachine);
        player.setEventListener(new TrackEventListener() {
            @Override
            public void onTrackPrepared(Track4 prepared) {
                if (listener != null) {
                    listener.onTrackReady(prepared, true);
                }
            }

            @Override
            public void onVolumeChanged(Track4 changed, float newVolume) {
                if (listener != null) {
                    listener.onVolumeChanged(changed, newVolume);
                }
            }

            @Override
            public void onPositionChanged(Track4 changed, int position) {
                if (listener != null) {
                    listener.onPositionChanged(changed, position);
                }
            }

            @Override
            public void onError(Track4 failed, Exception e) {
                if (listener != null) {
                    listener.onError(failed, e, true);
                }
            }
        });
    }

    /**
     * Unchanged positions are not reported by the periodic tick; a forced report always is.
     */
    synchronized void reportProgress(boolean force) {
        if (item == null || listener == null) {
            return;
        }
        int position = player.getCurrentPosition();
        if (!force && (position == lastPosition || !player.isReady())) {
            return;
        }
        lastPosition = position;
        listener.onProgress(item, position, player.getDuration());
    }

    /**
     * JukeboxPlayer's pause() starts playback and its play() pauses (TrackPlaybackManager calls
     * them the same way), so play and pause here call them crosswise.
     */
    @Override
    public void play() {
        player.pause();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    @Override
    public void seekTo(int position) {
        player.seekTo(position);
        ticker.poke();
    }

    @Override
    public void pause() {
        player.play();
    }

    /**
     * Stops the player (JukeboxPlayer's isPlaying() stops and rewinds it) and stops polling; true
     * when it was playing.
     */
    @Override
    public boolean stop() {
        boolean playing = player.isPlaying();
        ticker.onStop();
        return playing;
    }

    @Override
    public void release() {
        ticker.onStop();
        player.release();
        setListener(null);
    }

    @Override
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return player.getDuration();
    }

    @Override
    public synchronized Track4 getCurrentItem() {
        return item;
    }

    @Override
    public boolean isReady() {
        return item != null && player.isReady();
    }

    @Override
    public boolean hasCurrentItem() {
        return getCurrentItem() != null;
    }

    @Override
    public boolean isLoading() {
        return hasCurrentItem() && !player.isReady();
    }

    @Override
    public void setVolume(float newVolume) {
        volume = newVolume;
        player.setVolume(newVolume);
    }

    @Override
    public void setListener(PlaybackListener listener) {
        this.listener = listener;
        stateMachine.setListener(listener);
    }

    /**
     * One player has nothing to fade from: the volume is restored and playback resumed if asked.
     */
    @Override
    public void fadeToTrack(int opening, boolean resumePlayback) {
        player.setVolume(volume);
        if (resumePlayback) {
            player.pause();
        }
    }

    /**
     * No second player to crossfade with; the next transition switches tracks directly.
     */
    @Override
    public void crossfadeToTrack(int opening) {
    }

    @Override
    public void setClock(Duration clock) {
        this.clock = clock;
    }

    @Override
    public void notifyTrackChange(Track4 nextItem, Track4 currentItem) {
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    /**
     * The same track seeks in place; another track is loaded into the player. Only the current
     * track is loaded: one player cannot preload the next one.
     */
    @Override
    public synchronized void transitionTo(Track4 current, Track4 next, TransitionOptions options) {
        if (current.equals(item)) {
            player.seekTo(options.position);
            if (options.immediate) {
                player.pause();
                player.setVolume(volume);
            } else {
                player.play();
            }
        } else {
            Track4 old = item;
            if (listener != null) {
                listener.onTrackChanged(old, current);
            }
            if (old != null) {
                player.reset();
            }
            item = current;
            player.prepare(current, options.position, options.immediate, options.fadeDuration);
            player.setVolume(volume);
        }
        if (!options.immediate && listener != null) {
            lastPosition = options.position - 1;
            listener.onProgress(current, options.position, player.getDuration());
            listener.onTrackStarted(current);
        }
        ticker.onStart();
    }

    /** The audio session of the player (JukeboxPlayer reports it as its buffered position). */
    public int getAudioSessionId() {
        return player.getBufferedPosition();
    }

    /** Whether the player is playing now (its last state was PLAYING). */
    public boolean isPlaying() {
        return stateMachine.state == 4;
    }
}
