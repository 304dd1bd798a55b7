/*
 * Genre pager whose first page is a popular list and whose other pages each show one genre. Page
 * n, for n of 1 or more, maps to genres.get(n - 1) for both its title and its ExploreFragment, so
 * the page count is genres.size() + 1.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garlemex.radio.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StationGenresPagerAdapter
        extends FragmentPagerAdapter {
    private final Context context;
    /**
     * Index i in this list is page i + 1 in the pager.
     */
    public final List<Genre2> genres;

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return (CharSequence) this.context.getString(R.string.dz_radiogenre_title_popular_radio);
        }
        // Example: with three genres, position 3 reads genres.get(2), while position 4 or a
        // negative position reaches the exception.
        if (position > 0 && position - 1 < this.genres.size()) {
            Context context = this.context;
            GenreNames.Companion companion = GenreNames.Companion;
            return (CharSequence) context.getString(
                    companion.getNameRes((this.genres.get(position - 1)).genreId));
        }
        throw new IllegalArgumentException(
                "Missing titles in ExploreStationsViewPagerAdapter.");
    }

    public StationGenresPagerAdapter(Context context, FragmentManager fm, List<Genre2> genres) {
        super(fm);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(genres, "genres");
        this.context = context;
        this.genres = genres;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 passes null as the genre id; every other position passes the id of
        // genres.get(position - 1).
        if (position != 0) {
            ExploreFragment.Companion companion = ExploreFragment.Companion;
            return (Fragment) ExploreFragment.Companion.newInstance(
                    this.genres.get(position - 1).genreId);
        } else {
            ExploreFragment.Companion companion = ExploreFragment.Companion;
            return (Fragment) ExploreFragment.Companion.newInstance(null);
        }
    }

    @Override
    public int getCount() {
        return this.genres.size() + 1;
    }
}
