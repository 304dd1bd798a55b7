package unnamed;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Station lookups: a list, optionally filtered by genre, and a single live stream by id.
 */
public interface StationApi {

    /**
     * Fetches the station list.
     *
     * @param genreId The identifier of a radio genre, may be null.
     */
    Observable<List<Album2>> fetchStations(Integer genreId);

    /**
     * Fetches a single live stream (radio).
     *
     * @param liveStreamId The unique identifier of the live stream (radio)
     */
    Single<Album2> fetchStation(String liveStreamId);
}
