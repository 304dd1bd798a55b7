/*
 * RxJava mapping function shared as one stateless INSTANCE. It turns an Album2.AlbumCursorFactory
 * into a new list holding only the albums whose getReleaseDate() value matches the default
 * locale's country code.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class CountryFilter<T, R> implements Function<T, R> {

    public static final CountryFilter INSTANCE = new CountryFilter();

    CountryFilter() {

    }

    @Override
    public final R apply(T value) {

        Album2.AlbumCursorFactory it = (Album2.AlbumCursorFactory) value;

        Intrinsics.checkParameterIsNotNull(it, "it");

        List<Album2> albums = it.getAll();

        Intrinsics.checkExpressionValueIsNotNull(albums, "it.asList()");

        Collection filtered = (Collection) (new ArrayList());

        for (Album2 album : albums) {

            // The locale is read again for each album. The comparison ignores case, so "fr"
            // matches "FR".
            Locale locale = Locale.getDefault();

            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");

            // Checks each entry against the device's country code
            if (kotlin.text.StringsKt.equals(locale.getCountry(), album.getReleaseDate(), true))

                filtered.add(album);

        }

        // Returns a new ArrayList, empty when nothing matches.
        return (R) (List) filtered;

    }

}
