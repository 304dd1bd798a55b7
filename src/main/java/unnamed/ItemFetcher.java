/*
 * Supplies one Track for a string id as an Observable stream.
 */
package unnamed;
import io.reactivex.Observable;

public interface ItemFetcher {
    Observable<Track> fetchItem(String tag);
}
