/*
 * Serves the home screen's genre tabs by querying the DAO with the session's country.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Genres of the home screen: the station_genre rows available in the API session's country.
 */
public final class HomeRepository implements GenreRepository {
    private final GenreDao2 genreDao;
    private final AuthSession authSession;

    public HomeRepository(GenreDao2 genreDao, AuthSession authSession) {
        Intrinsics.checkParameterIsNotNull(genreDao, "genreDao");
        Intrinsics.checkParameterIsNotNull(authSession, "authSession");
        this.genreDao = genreDao;
        this.authSession = authSession;
    }

    @Override
    public final Single<List<Genre2>> fetchGenres() {
        // Read when fetchGenres is called, not on subscription, so a kept Single queries the
        // earlier country.
        String country = authSession.getApiAuthData().apiCountry;
        // Only the query moves to the IO scheduler; results arrive there unless the caller adds
        // observeOn.
        return genreDao.getGenresForCountry(country).subscribeOn(Schedulers.io());
    }
}
