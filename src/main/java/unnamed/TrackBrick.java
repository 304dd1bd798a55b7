/*
 * Describes a track row. It holds the track object, display strings and a listener with play and
 * menu callbacks, and binds itself into brick_track.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;

/**
 * Track brick
 */
public final class TrackBrick extends BaseBindingItem<ViewDataBinding, TrackBrick> {
    private final String id;
    public final TrackForPlaylist track;
    /**
     * subtitle is private while title and artist are public, so the layout can read only the
     * latter two as fields.
     */
    private final String subtitle;
    public final String title;
    public final String artist;
    public final TrackBrick.TrackListener listener;

    @Override
    public String getIdentifier() {
        return this.id;
    }

    @Override
    public void bind(ViewDataBinding binding) {
        // Id 89 must match the variable in brick_track for the layout to receive this brick.
        binding.setVariable(89, this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.brick_track;
    }

    public TrackBrick(String id, TrackForPlaylist track, String subtitle, String title, String artist, TrackBrick.TrackListener listener) {
        this.id = id;
        this.track = track;
        this.subtitle = subtitle;
        this.title = title;
        this.artist = artist;
        this.listener = listener;
    }

    public interface TrackListener {
        void onPlay();
        /**
         * onPlay carries no arguments, while onMenu receives the brick, so it can reach the track
         * and the text fields.
         */
        void onMenu(TrackBrick trackBrick);
    }
}
