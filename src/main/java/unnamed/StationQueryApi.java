package unnamed;

import java.util.List;

/**
 * Looks up stations matching a text query and returns them as a list.
 */
public interface StationQueryApi {

    /**
     * Search stations by a query.
     */
    StreamOps<List<Album2>> fetchStationsByQuery(String query);

}
