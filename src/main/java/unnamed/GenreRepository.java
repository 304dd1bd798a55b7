package unnamed;

import java.util.List;
import io.reactivex.Single;

/**
 * Source of the genre tabs of the home screen.
 */
public interface GenreRepository {
    Single<List<Genre2>> fetchGenres();
}
