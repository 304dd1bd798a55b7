package unnamed;

import java.util.List;

/**
 * Storage for played radio stations, looked up by live streaming data id.
 */
public abstract interface RadioStationDao {
    Maybe<RadioStation> findRadioStation(String liveStreamingDataId);

    void insertRadioStation(RadioStation radioStation);

    dop<List<RadioStation>> getRecentStations();

    dop<List<RadioStation>> getPopularStations();
}
