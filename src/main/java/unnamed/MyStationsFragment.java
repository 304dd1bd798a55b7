/*
 * Fragment that is injected in onCreate, requires its host to implement ActionCallback, and shows
 * a ViewPager backed by MyStationsPagerAdapter, paired with a TabLayout. onViewCreated builds the
 * adapter on the child fragment manager; onStart logs an open-screen analytics event for whichever
 * page is current. Views are looked up by id through a small cache that onDestroyView empties, so
 * lookups after a new view is created never return views from the old one.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garlemex.radio.R;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import dagger.android.support.AndroidSupportInjection;

/**
 * Stations library fragment
 *
 */

public final class MyStationsFragment extends Fragment {
    /** Instance companion */
    public static final MyStationsFragment.Companion companion = new MyStationsFragment.Companion((byte) 0);

    /** Pager adapter */
    private MyStationsPagerAdapter pagerAdapter;

    /** Action callback */
    private ActionCallback callback;

    /** View cache */
    private HashMap viewCache;

    /** {@inheritDoc} */
    @Override
    public final void onCreate(Bundle bundle) {
        // AndroidSupportInjection.inject runs before super.onCreate, so its work is done before the
        // base class sets up.
        AndroidSupportInjection.inject((Fragment) this);
        super.onCreate(bundle);
    }

    /** {@inheritDoc} */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false; the fragment manager adds the returned view to the container
        // itself.
        return layoutInflater.inflate(R.layout.fragment_my_stations, viewGroup, false);
    }

    /** {@inheritDoc} */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // The child fragment manager makes the pages' fragments belong to this fragment rather
        // than to its activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager != null) {
            Context context = requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "it");
            this.pagerAdapter = new MyStationsPagerAdapter(context, fragmentManager);
            // findCachedView reads from getView(), which is already set when onViewCreated runs.
            ViewPager viewPager = (ViewPager) findCachedView(R.id.viewPager);
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
            // The adapter is set before setupWithViewPager, which builds the tabs from the
            // adapter's pages and titles.
            viewPager.setAdapter((PagerAdapter) this.pagerAdapter);
            ((TabLayout) findCachedView(R.id.viewPagerTab)).setupWithViewPager((ViewPager) findCachedView(R.id.viewPager));
        }
    }

    /** {@inheritDoc} */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host is checked on attach so a missing callback fails at once instead of on first
        // use.
        if (context instanceof ActionCallback) {
            this.callback = (ActionCallback) context;
        } else {
            throw new RuntimeException(context + " must implement BottomBarNavigationCallback.");
        }
    }

    /** {@inheritDoc} */
    @Override
    public final void onStart() {
        super.onStart();
        ViewPager viewPager = (ViewPager) findCachedView(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");

        // Only pages 0 and 1 are logged; e.g. with the second page current onStart logs
        // MY_STATIONS_MOSTPLAYED, and any other index logs nothing.
        switch (viewPager.getCurrentItem()) {
            case 0:
                Analytics.Companion companion = Analytics.companion;
                Context requireContext = requireContext();
                Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
                companion.logOpenScreen(requireContext, new Analytics.OpenScreen(AppScreen.MY_STATIONS_RECENTYPLAYED));
                return;
            case 1:
                Analytics.Companion companionFav = Analytics.companion;
                Context requireContextFav = requireContext();
                Intrinsics.checkExpressionValueIsNotNull(requireContextFav, "requireContext()");
                companionFav.logOpenScreen(requireContextFav, new Analytics.OpenScreen(AppScreen.MY_STATIONS_MOSTPLAYED));
                return;
            default:
        }
    }

    /**
     * Instance companion
     *
     */
    public static final class Companion {
        private Companion() {
        }

        /** Constructor used by the outer class; the argument is unused. */
        public Companion(byte marker) {
            this();
        }
    }

    /** {@inheritDoc} */
    @Override
    public final void onDetach() {
        // Dropping the host reference on detach keeps the fragment from holding its old activity.
        this.callback = null;
        super.onDetach();
    }

    /** {@inheritDoc} */
    @Override
    public final void onDestroyView() {
        // The cached views belong to the destroyed hierarchy, so they are cleared; a null map
        // means no lookup was ever made.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Find cached view
     *
     * @param i id
     * @return view
     */
    private View findCachedView(int i) {
        // The map is created lazily on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        View view = (View) hashMap.get(i);
        // On a miss the view is searched; if getView() is null (no view yet, or already destroyed)
        // null is returned and nothing is cached. A failed findViewById stores null, so that id is
        // searched again next time.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            hashMap.put(i, view);
        }
        return view;
    }
}
