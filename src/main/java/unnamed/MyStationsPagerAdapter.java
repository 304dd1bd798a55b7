/*
 * Two-page pager for recent and most-played stations. Titles and fragments are built once in the
 * constructor as parallel lists. Index 0 pairs the recently-played title with
 * RecentStationsFragment, and index 1 pairs the most-played title with MostPlayedStationsFragment.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garlemex.radio.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MyStationsPagerAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;

    public MyStationsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fm, "fm");

        List listOf = CollectionsKt.listOf(new String[]{context.getString(R.string.dz_radionavbar_title_recentlyplayed_radio), context.getString(R.string.dz_radionavbar_title_mostplayed_radio)});
        this.titles = listOf;

        RecentStationsFragment recentFragment = new RecentStationsFragment();
        MostPlayedStationsFragment mostPlayedFragment = new MostPlayedStationsFragment();

        List listOf1 = CollectionsKt.listOf(new Fragment[]{(Fragment) recentFragment, (Fragment) mostPlayedFragment});
        this.fragments = listOf1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions of 2 or more fail with IllegalArgumentException; a negative position fails
        // inside List.get instead.
        if (position >= this.titles.size()) {
            throw new IllegalArgumentException("Missing titles in MyStationsViewPagerAdapter.");
        }
        return (CharSequence) this.titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instances on every call; an out-of-range position throws from the list.
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public int getCount() {
        // Always 2, matching the two titles.
        return this.fragments.size();
    }
}
