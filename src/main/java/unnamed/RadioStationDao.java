/*
 * Declares station lookup by id, insertion, and RxJava streams of the most recently saved stations
 * and the most played stations.
 */
package unnamed;

import java.util.List;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

public abstract interface RadioStationDao {
    Maybe<RadioStation> findRadioStation(String liveStreamingDataId);

    void insertRadioStation(RadioStation radioStation);

    Flowable<List<RadioStation>> getRecentStations();

    Flowable<List<RadioStation>> getPopularStations();
}
