/*
 * RxJava mapping function that turns an Album2.AlbumCursorFactory into a new list holding only the
 * albums whose getReleaseDate() value equals the default locale's country code, ignoring case.
 * StationRepository.fetchStations applies the shared INSTANCE to every emission, so the rule here
 * decides which stations come out.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// keeps the stations whose country matches the default locale's country
final class LocaleFilter<T, R> implements Function<T, R> {

    /**
     * Holds no state, so one raw-typed instance is shared by all callers.
     */
    public static final LocaleFilter INSTANCE = new LocaleFilter<>();

    @Override
    public final Object apply(Object o) {

        Album2.AlbumCursorFactory it = (Album2.AlbumCursorFactory) o;
        Intrinsics.checkNotNullParameter(it, "it");

        List<Album2> list = it.getAll();
        Intrinsics.checkNotNullExpressionValue(list, "it.asList()");

        Iterable iterable = list;
        Collection result = (Collection) (new ArrayList());

        Iterator iterator = iterable.iterator();

        while (iterator.hasNext()) {

            Object item = iterator.next();
            Album2 elem = (Album2) item;

            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
            String country = locale.getCountry();

            // The comparison is case-insensitive and null-safe: a country of "FR" keeps items
            // whose value is "fr" or "FR", and an item with a null value is dropped.
            if (StringsKt.equals(country, elem.getReleaseDate(), true)) result.add(item);
        }

        // Returns a fresh list in source order; an empty source gives an empty list.
        return (List) result;
    }

}
