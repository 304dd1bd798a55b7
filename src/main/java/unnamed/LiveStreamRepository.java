package unnamed;

import java.util.List;
import io.reactivex.Flowable;

/**
 * The stations played on this device: each play is recorded, and the recent and most played
 * lists are served from the records.
 */
public interface LiveStreamRepository {
    void recordPlay(Album2 liveStreamingData);

    Flowable<List<Album2>> getRecentStations();

    Flowable<List<Album2>> getPopularStations();
}
