/*
 * Checks that the genres seeded into the local database come back per country in rank order,
 * starting each test from a newly built database instance.
 */
package com.garlemex.repositories.cache;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.Genre2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalDatabaseConfigTest {

    @Before
    public void freshDatabase() {
        // Clearing the singleton makes getDatabase build a new database, so rows from one test do
        // not carry into the next.
        LocalDatabaseConfig.setInstance(null);
    }

    private static List<String> genreNames(String country) {
        LocalDatabaseConfig db = LocalDatabaseConfig.companion.getDatabase(RuntimeEnvironment.getApplication());
        List<String> names = new ArrayList<>();
        // The DAO call returns a Single; it subscribes on the io scheduler and blocks, so the
        // query runs off the test thread while the test waits for the list.
        for (Genre2 genre : db.getGenreDao().getGenresForCountry(country).subscribeOn(Schedulers.io()).blockingGet()) names.add(genre.name);
        return names;
    }

    @Test
    public void seededGenresFollowTheCountryAndTheRank() {
        assertEquals(List.of("POP", "TALK", "HIP_HOP", "ELECTRO", "ROCK", "COUNTRY", "LATIN", "JAZZ", "CLASSICAL"),
                genreNames("US"));
        // BR puts BRAZILIAN first and drops COUNTRY and LATIN, yet the genres it shares with US
        // keep the same relative order.
        assertEquals(List.of("BRAZILIAN", "POP", "TALK", "HIP_HOP", "ELECTRO", "ROCK", "JAZZ", "CLASSICAL"),
                genreNames("BR"));
        assertEquals(List.of("POP", "TALK", "HIP_HOP", "ELECTRO", "ROCK", "JAZZ", "CLASSICAL"), genreNames("FR"));
    }
}
