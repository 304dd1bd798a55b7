/*
 * Describes a station row in a list. It holds the station's Album2 data and a click listener, and
 * binds itself into brick_station.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;

/**
 * Station brick
 */
public final class StationBrick extends BaseBindingItem<ViewDataBinding, StationBrick> {
    private final String id;
    public final Album2 liveStreamingData;
    public final StationBrick.StationListener listener;

    @Override
    public String getIdentifier() {
        return this.id;
    }

    @Override
    public void bind(ViewDataBinding binding) {
        // Id 83 must match the variable in brick_station, or setVariable returns false and the row
        // stays empty.
        binding.setVariable(83, this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.brick_station;
    }

    public StationBrick(String id, Album2 liveStreamingData, StationBrick.StationListener listener) {
        this.id = id;
        this.liveStreamingData = liveStreamingData;
        this.listener = listener;
    }

    public interface StationListener {
        /**
         * The listener receives both the brick and the clicked View, so the View can be used as an
         * anchor for any follow-up UI.
         */
        void onClick(StationBrick stationBrick, View button);
    }
}
