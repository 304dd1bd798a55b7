/*
 * Declares the genre lookup by country, delivered as a single RxJava result.
 */
package unnamed;

import java.util.List;
import io.reactivex.Single;

public abstract interface GenreDao2 {
    Single<List<Genre2>> getGenresForCountry(String countryCode);
}
