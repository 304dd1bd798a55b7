package unnamed;

import java.util.List;
import io.reactivex.Observable;

/**
 * Looks up stations matching a text query and returns them as a list.
 */
public interface StationQueryApi {

    /**
     * Search stations by a query.
     */
    Observable<List<Album2>> fetchStationsByQuery(String query);

}
