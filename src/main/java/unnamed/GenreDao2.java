package unnamed;

import java.util.List;

public abstract interface GenreDao2 {
    /**
     * Genres available in the given country or in every country, lowest genre_rank first.
     */
    dpd<List<Genre2>> getGenresForCountry(String countryCode);
}
