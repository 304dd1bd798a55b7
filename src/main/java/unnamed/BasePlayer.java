/*
 * Shared base for players that keeps the current track, its playable context and metadata, sends
 * changes to a PlayerEventPoster, and records playback state in a PlaybackStateTracker. Subclasses
 * call setCurrentItem, setMetadata and updatePlaybackState; setCurrentItem derives the context,
 * and a move to a different container posts a metadata change. pause and resume toggle a
 * lock-guarded paused flag: pause resets the item and context, and resume runs the onResume hook.
 * release clears the published state, drains both handlers, quits the service thread and
 * unregisters from the poster.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class BasePlayer implements Player {
    private static final String TAG = "bpb";
    /**
     * Cleared by release; nothing in this class sets it to true.
     */
    boolean started;
    final Context appContext;
    PlayerEventPoster controller;
    final PlaybackStateTracker mediaOutput;
    Handler mainHandler;
    private Track4 currentItem;
    private PlayableContext state;
    private MediaMetadataCompat metadata;
    private SessionInfo session = new SessionInfo();
    private final PlayerConfig config;
    /**
     * Bound to the service thread's looper. post queues work there, and release drops its pending
     * messages.
     */
    private Handler handler;
    private boolean enabled;
    /**
     * Guards paused, so pause and resume called from different threads cannot both act on one
     * transition.
     */
    private final Object lock = new Object();
    private boolean paused = false;
    Handler playerHandler;
    private LooperThread serviceThread;

    protected BasePlayer(Context context, PlayerEventPoster controller, LooperThread looperThread, PlayerConfig playerConfig, PlaybackStateTracker mediaOutput) {
        appContext = context;
        serviceThread = looperThread;
        handler = LooperThread.createHandler(serviceThread.getLooper());
        mainHandler = LooperThread.createHandler(Looper.getMainLooper());
        LooperThread looperThread2 = serviceThread;
        // When the LooperThread's started flag is already set, the subclass handler gets the main
        // looper instead of the service thread's looper.
        playerHandler = createHandler(looperThread2.started ? Looper.getMainLooper() : looperThread2.getLooper());
        config = playerConfig;
        this.mediaOutput = mediaOutput;
        this.controller = controller;
    }

    @Override
    public final int getPlayerType() {
        // Constant type code 1 for every subclass, since the method is final.
        return 1;
    }

    protected final boolean post(@NonNull Runnable runnable) {
        return handler.post(runnable);
    }

    protected abstract Handler createHandler(@NonNull Looper looper);

    /**
     * Example: a track whose context is playlist B, set while state holds album A, stores B and
     * posts a metadata change through updateState. Passing null stores UNKNOWN_CONTEXT, which
     * never triggers that post.
     */
    protected final void setCurrentItem(@Nullable Track4 track4) {
        currentItem = track4;
        Track4 currentItem2 = getCurrentItem();
        updateState(currentItem2 == null ? PlayableContext.UNKNOWN_CONTEXT : currentItem2.getPlayableContext());
    }

    /**
     * Swaps in the new context and calls onEnd only when the new one is non-null, not
     * UNKNOWN_CONTEXT, and not in the same container as the previous one.
     */
    private void updateState(@Nullable PlayableContext playableContext) {
        PlayableContext playableContext2 = state;
        state = playableContext;
        PlayableContext playableContext3 = state;
        if (!(playableContext3 == null || playableContext3 == PlayableContext.UNKNOWN_CONTEXT || state.isSameContainer(playableContext2))) {
            onEnd();
        }
    }

    protected final void setMetadata(MediaMetadataCompat mediaMetadataCompat) {
        metadata = mediaMetadataCompat;
        // getMetadata is posted rather than the argument, so a null argument goes out as
        // EmptyMetadataHolder.EMPTY.
        controller.post(this, getMetadata());
    }

    protected final void updatePlaybackState(PlaybackStateCompat playbackStateCompat, boolean z) {
        mediaOutput.recordState(playbackStateCompat, this, z);
    }

    protected void setSession(@NonNull SessionInfo sessionInfo) {
        session = sessionInfo;
    }

    @Override
    public final void setEnabled(boolean z) {
        enabled = z;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final SessionInfo getSession() {
        return session;
    }

    /**
     * onResume runs only on a real move out of paused. Calling resume when not paused just leaves
     * the flag false.
     */
    protected final void resume() {
        synchronized (lock) {
            if (paused) {
                onResume();
            }
            paused = false;
        }
    }

    @Override
    public final void pause() {
        synchronized (lock) {
            // Only the first pause after a resume resets. Further pauses are ignored until resume
            // clears the flag.
            if (!paused) {
                paused = true;
                reset();
            }
        }
    }

    protected void onResume() {
        detach();
    }

    /**
     * setCurrentItem(null) leaves state at UNKNOWN_CONTEXT, and the second call then nulls it.
     * getState2 still reports UNKNOWN_CONTEXT and getError reports null.
     */
    protected void reset() {
        setCurrentItem(null);
        updateState(null);
    }

    @NonNull
    @Override
    public final List<? extends Track4> getQueue() {
        // Returns a fresh list on each call that is always empty: size 0, isEmpty true and an
        // empty iterator. Every add, remove or clear does nothing.
        return new List<Track4>() {
            public final void add(int i, Track4 track) {
            }

            public final boolean add(Track4 track) {
                return false;
            }

            public final boolean addAll(int i, @NonNull Collection<? extends Track4> collection) {
                return false;
            }

            public final boolean addAll(@NonNull Collection<? extends Track4> collection) {
                return false;
            }

            public final void clear() {
            }

            public final boolean contains(Object obj) {
                return false;
            }

            public final boolean containsAll(@NonNull Collection<?> collection) {
                return false;
            }

            public final Track4 get(int i) {
                return null;
            }

            public final int indexOf(Object obj) {
                return 0;
            }

            public final boolean isEmpty() {
                return true;
            }

            public final Iterator<Track4> iterator() {
                return Collections.emptyIterator();
            }

            public final int lastIndexOf(Object obj) {
                return 0;
            }

            public final ListIterator<Track4> listIterator() {
                return null;
            }

            public final ListIterator<Track4> listIterator(int i) {
                return null;
            }

            public final Track4 remove(int i) {
                return null;
            }

            public final boolean remove(Object obj) {
                return false;
            }

            public final boolean removeAll(@NonNull Collection<?> collection) {
                return false;
            }

            public final boolean retainAll(@NonNull Collection<?> collection) {
                return false;
            }

            public final Track4 set(int i, Track4 track) {
                return null;
            }

            public final int size() {
                return 0;
            }

            public final List<Track4> subList(int i, int i2) {
                return null;
            }

            @NonNull
            public final Object[] toArray() {
                return new Object[0];
            }

            public final <T> T[] toArray(@NonNull T[] array) {
                return null;
            }
        };
    }

    /**
     * True only with a current item and a last recorded state of STATE_PLAYING or STATE_BUFFERING;
     * a paused state with an item gives false.
     */
    public final boolean isPlaying() {
        Track3 currentItem2 = getCurrentItem();
        return currentItem2 != null && (mediaOutput.getLastState().getState() == PlaybackStateCompat.STATE_PLAYING || mediaOutput.getLastState().getState() == PlaybackStateCompat.STATE_BUFFERING);
    }

    @Override
    public final boolean isPlayable() {
        Track3 currentItem2 = getCurrentItem();
        // hasQueue comes from the subclass, so a player with a queue counts as playable even with
        // no item set.
        return hasQueue() || (currentItem2 != null && currentItem2.isPlayable());
    }

    @Override
    public Track4 getActiveItem() {
        return currentItem;
    }

    @Override
    public final Track4 getCurrentItem() {
        return currentItem;
    }

    @NonNull
    @Override
    public final PlayableContext getState2() {
        PlayableContext playableContext = state;
        // A null state, as after reset, is reported as UNKNOWN_CONTEXT, so callers never see null.
        return playableContext != null ? playableContext : PlayableContext.UNKNOWN_CONTEXT;
    }

    @Nullable
    @Override
    public final TrackContainerId getError() {
        // Null when no context is held, for instance after reset; otherwise it is the container of
        // the current context.
        PlayableContext playableContext = state;
        if (playableContext == null) {
            return null;
        }
        return playableContext.getTrackContainer();
    }

    @Override
    public final int getStatus() {
        mediaOutput.getLastState();
        return PlaybackStateMapper.toPlayerState(mediaOutput.getLastState());
    }

    @Override
    public void release() {
        // State and metadata are cleared before unregister, so these last posts reach the
        // controller while this player is still registered.
        updatePlaybackState(null, false);
        setMetadata(null);

        // Pending tasks on both handlers are dropped and the service thread is quit, so work
        // queued before release does not run afterwards.
        handler.removeCallbacksAndMessages(null);
        serviceThread.thread.quit();
        mainHandler.removeCallbacksAndMessages(null);
        controller.unregister(this);
        started = false;
    }

    /**
     * Hook for a player to let go of what it holds (its service connection, subscriptions): run by
     * onResume, on the move back from paused, whose reset connected it.
     */
    protected void detach() {
    }

    private void onEnd() {
        controller.postMetadataChange(this);
    }

    public final void notifyError(TrackContainerId containerId) {
        controller.postSticky(this, new ResultHolder(containerId));
    }

    public final void notifyCompleted() {
        controller.postNext(this);
    }

    @NonNull
    @Override
    public final MediaMetadataCompat getMetadata() {
        MediaMetadataCompat mediaMetadataCompat = metadata;
        // Never null: before any setMetadata call, or after release, callers get
        // EmptyMetadataHolder.EMPTY.
        return mediaMetadataCompat != null ? mediaMetadataCompat : EmptyMetadataHolder.EMPTY;
    }
}
