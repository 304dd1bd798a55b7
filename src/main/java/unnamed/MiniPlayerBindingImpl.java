/*
 * Binds the mini player views to one MiniPlayerState variable: station name, track title and
 * artist, like button, play button image level and the container's animated visibility.
 * setVariable stores the state and flags it dirty. executeBindings reads every value in one pass,
 * derives the visibilities and levels, and writes all views together. Changes inside the state
 * object are not observed, so the views refresh only when a state is set again or everything is
 * invalidated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garlemex.radio.main.miniplayer.MiniPlayerContainer;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MiniPlayerBindingImpl extends BaseMiniPlayerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Two views are found by id into slots 6 and 7; slots 0 to 5 come from binding tags, which the
     * constructor clears.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    /**
     * Bit 0x1 means a new state was set and 0x2 a full rebind. executeBindings also ORs higher
     * bits into its local copy to record which branch each condition took.
     */
    private long dirtyFlags = -1;

    static {
        viewIdIndices.put(2131361842, 6);
        viewIdIndices.put(2131361836, 7);
    }

    public MiniPlayerBindingImpl(DataBindingComponent component,
                                 View rootView) {
        this(component, rootView, mapBindings(component, rootView, 8, includes, viewIdIndices));
    }

    private MiniPlayerBindingImpl(DataBindingComponent component,
                                      View rootView,
                                      Object[] ignored) {
        super(component, rootView,
                (LottieAnimationView) ignored[7],
                (AppCompatTextView) ignored[5],
                (FrameLayout) ignored[6],
                (AppCompatImageButton) ignored[2],
                (MiniPlayerContainer) ignored[0],
                (AppCompatImageButton) ignored[1],
                (AppCompatTextView) ignored[3],
                (AppCompatTextView) ignored[4]);

        this.artistView.setTag(null);
        this.likeButton.setTag(null);
        this.container.setTag(null);
        this.playButton.setTag(null);
        this.mainTitleView.setTag(null);
        this.titleView.setTag(null);

        setRootTag(rootView);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object vm) {
        boolean handled = true;
        if (65 == variableId) {
            // A null state is allowed; see the null handling in executeBindings.
            state = (MiniPlayerState) vm;

            synchronized (this) {
                dirtyFlags |= 0x1;
            }

            this.notifyPropertyChanged(65);

            super.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsSnapshot;
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }

        final MiniPlayerState vm = state;

        // Variables
        String mainTitle = null;
        PlayState playState = null;
        String artist = null;
        String title = null;
        boolean liked = false;

        // Conditions
        boolean stateIsMissing = false;
        boolean isPlaying = false;
        int artistVisibility = View.VISIBLE;
        int titleVisibility = View.VISIBLE;

        /*
            Retrieve the current values from the view model.
         */
        if ((dirtyFlagsSnapshot & 0x3L) != 0) {
            // Example: a state with trackName "", artistName "Band", playingState PLAYING, trackId
            // "42" and visible true gives title GONE, artist VISIBLE, play level 1, like button
            // VISIBLE and container SHOW.
            if (vm != null) {
                mainTitle = vm.stationName;
                playState = vm.playingState;
                artist = vm.artistName;
                title = vm.trackName;
                liked = vm.favorite;
            }

            // With no state, the container gets a null visibility below instead of HIDE.
            stateIsMissing = vm == null;
            if (stateIsMissing) {
                dirtyFlagsSnapshot |= 0x800L;
            } else {
                dirtyFlagsSnapshot |= 0x400L;
            }

            // Records the branch taken. 0x20 (playing) gates the like-button check and 0x100 (not
            // playing) gates the loading level. A null playState counts as not playing.
            isPlaying = playState == PlayState.PLAYING;
            if (isPlaying) {
                dirtyFlagsSnapshot |= 0x20L;
                dirtyFlagsSnapshot |= 0x200L;
            } else {
                dirtyFlagsSnapshot |= 0x10L;
                dirtyFlagsSnapshot |= 0x100L;
            }

            // A null artist or title counts as non-empty, so its view stays VISIBLE; only an empty
            // string hides it with GONE.
            boolean artistIsEmpty = artist != null && artist.isEmpty();
            if (artistIsEmpty) {
                dirtyFlagsSnapshot |= 0x80L;
            } else {
                dirtyFlagsSnapshot |= 0x40L;
            }

            boolean titleIsEmpty = title != null && title.isEmpty();
            if (titleIsEmpty) {
                dirtyFlagsSnapshot |= 0x20000L;
            } else {
                dirtyFlagsSnapshot |= 0x10000L;
            }

            artistVisibility = artistIsEmpty ? View.GONE : View.VISIBLE;
            titleVisibility = titleIsEmpty ? View.GONE : View.VISIBLE;
        }

        /*
            While playing, the like button is shown unless the track id is empty.
         */
        boolean showLikeButton = false;
        // Runs only while playing. A null trackId counts as present, so the button shows, and an
        // empty one hides it.
        if ((dirtyFlagsSnapshot & 0x20L) != 0) {
            String trackId = vm != null ? vm.trackId : null;
            showLikeButton = trackId == null || !trackId.isEmpty();
        }

        /*
            Image level of the play button when not playing: 2 while loading.
         */
        int loadingLevel = 0;
        // Runs only when not playing. For example, state LOADING gives level 2, and any other or
        // null state gives 0.
        if ((dirtyFlagsSnapshot & 0x100L) != 0) {
            boolean isLoading = playState == PlayState.LOADING;

            if (isLoading) {
                dirtyFlagsSnapshot |= 0x2000L;
            } else {
                dirtyFlagsSnapshot |= 0x1000L;
            }

            loadingLevel = isLoading ? 2 : 0;
        }

        /*
            Determine if the mini player should be shown.
         */
        MiniPlayerContainer.AnimatedVisibility stateVisibility = null;
        // Runs only when a state is present; a state whose visible flag is false yields HIDE.
        if ((dirtyFlagsSnapshot & 0x400L) != 0) {
            boolean isVisible = vm != null && vm.visible;

            if (isVisible) {
                dirtyFlagsSnapshot |= 0x8000L;
            } else {
                dirtyFlagsSnapshot |= 0x4000L;
            }

            stateVisibility = isVisible ? MiniPlayerContainer.AnimatedVisibility.SHOW
                    : MiniPlayerContainer.AnimatedVisibility.HIDE;
        }

        MiniPlayerContainer.AnimatedVisibility visibilityPlayerContainer = null;
        int playLevel = 0;
        int likeVisibility = 0;
        if ((dirtyFlagsSnapshot & 0x3L) != 0) {
            // Outside playback the like button is hidden regardless of the track id.
            if (!isPlaying) {
                showLikeButton = false;
            }

            // Play button level is 1 when playing, 2 when loading and 0 otherwise; for example,
            // LOADING takes the else branch and uses loadingLevel 2.
            playLevel = isPlaying ? 1 : loadingLevel;

            if (!stateIsMissing) {
                visibilityPlayerContainer = stateVisibility;
            }

            if (showLikeButton) {
                dirtyFlagsSnapshot |= 0x8L;
            } else {
                dirtyFlagsSnapshot |= 0x4L;
            }

            // INVISIBLE rather than GONE, so the button keeps its space in the layout.
            likeVisibility = showLikeButton ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlagsSnapshot & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.artistView, artist);
            this.artistView.setVisibility(artistVisibility);
            this.likeButton.setVisibility(likeVisibility);
            AppCompatImageButton likeButton = this.likeButton;
            Intrinsics.checkParameterIsNotNull(likeButton, "receiver$0");
            // The selected state mirrors the favorite flag and is false when the state is null.
            likeButton.setSelected(liked);
            this.container.setAnimatedVisibility(visibilityPlayerContainer);
            this.playButton.setImageLevel(playLevel);
            TextViewBindingAdapter.setText(this.mainTitleView, mainTitle);
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object object, int state) {
        // No fields are observed, so every change notification is ignored.
        return false;
    }
}
