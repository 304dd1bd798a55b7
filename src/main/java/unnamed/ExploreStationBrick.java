/*
 * Describes a station tile on the explore screen. It holds the station's Album2 data and a
 * listener, and binds itself into brick_explore_station.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;

/**
 * ExploreStation brick
 */
public final class ExploreStationBrick extends BaseBindingItem<ViewDataBinding, ExploreStationBrick> {
    private final String id;
    public final Album2 liveStreamingData;
    public final ExploreStationListener listener;

    @Override
    public String getIdentifier() {
        return this.id;
    }

    @Override
    public void bind(ViewDataBinding binding) {
        // The layout reads liveStreamingData and listener from this object, which is why both
        // fields are public.
        binding.setVariable(87, this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.brick_explore_station;
    }

    public ExploreStationBrick(String id, Album2 liveStreamingData, ExploreStationListener listener) {
        this.id = id;
        this.liveStreamingData = liveStreamingData;
        this.listener = listener;
    }

    public interface ExploreStationListener {
        /**
         * The callback receives both the brick and the View that was clicked, so a single listener
         * can serve many tiles.
         */
        void onClick(ExploreStationBrick exploreStationBrick, View button);
    }
}
