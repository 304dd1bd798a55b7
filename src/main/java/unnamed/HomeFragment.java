/*
 * Android fragment that shows a tabbed pager of station genres and, as the other child of a
 * ViewSwitcher, a list of error bricks. On start it subscribes to HomeViewModel's genre stream on
 * the main thread and asks for a refresh; a genre list goes to showGenres, which shows the pager,
 * and an error goes to showError, which shows the error list. The subscription lives in a
 * CompositeDisposable cleared on stop, so each start gets its own. The hosting context must
 * implement ActionCallback, and onValue handles retry and wireless-settings actions. Views are
 * looked up through a cache emptied when the view is destroyed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlemex.radio.R;
import com.garlemex.uikit.lego.LegoAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import dagger.android.support.AndroidSupportInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

public final class HomeFragment extends Fragment implements IntCallback {
    /**
     * Host context, set in onAttach and reset to null in onDetach.
     */
    private ActionCallback callback;
    /**
     * Holds the subscription made in onStart; cleared in onStop so the next start does not add a
     * second one.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until the first genre list arrives; on a page past 0, onResume then logs nothing.
     */
    private StationGenresPagerAdapter pagerAdapter;
    private LegoAdapter adapter = new LegoAdapter((LifecycleOwner) this);
    /**
     * Read by showError; still null there, it throws an uninitialized-property exception.
     */
    public ErrorBrickFactory brickFactory;
    /**
     * Read in onCreate right after injection; null there throws an uninitialized-property
     * exception.
     */
    public HomeViewModel.Factory viewModelFactory;
    /**
     * Set in onCreate; onStart and onValue throw if it was never set.
     */
    private HomeViewModel viewModel;
    public static final Companion Companion = new Companion((byte) 0);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Fragment fragment = (Fragment)this;
        // Injection comes before anything below reads viewModelFactory in this same call.
        AndroidSupportInjection.inject(fragment);
        super.onCreate(savedInstanceState);
        HomeViewModel.Factory factory = this.viewModelFactory;
        if(factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }

        ViewModelProvider.Factory providerFactory = (ViewModelProvider.Factory)factory;
        // ViewModelProviders keeps one HomeViewModel per fragment across configuration changes, so
        // the factory runs only when none exists yet.
        ViewModel model = ViewModelProviders.of(fragment, providerFactory).get(HomeViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th…entViewModel::class.java)");
        this.viewModel = (HomeViewModel)model;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        return (View)inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        // 1 is LinearLayoutManager.VERTICAL.
        layoutManager.setOrientation(1);
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.recyclerView);
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)layoutManager);
        // The list's own size does not depend on its items, so content changes do not re-layout
        // the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator((RecyclerView.ItemAnimator)(new NoChangeItemAnimator()));
        recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);
        ((TabLayout)this.findCachedView(R.id.viewPagerTab)).setupWithViewPager((ViewPager)this.findCachedView(R.id.viewPager));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Works out the genre of the page in view, then logs an EXPLORE open-screen event named
        // after it in Pascal case.
        ViewPager viewPager = (ViewPager)this.findCachedView(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
        int currentItem = viewPager.getCurrentItem();
        Genre2 genre;
        // Page 0 shows popular stations; the following pages map to the adapter's genres.
        if(currentItem > 0) {
            // With no adapter or genre list yet, genre stays null and no event is logged.
            StationGenresPagerAdapter genresAdapter = this.pagerAdapter;
            if(genresAdapter != null) {
                List<Genre2> genres = genresAdapter.genres;
                if(genres != null) {
                    viewPager = (ViewPager)this.findCachedView(R.id.viewPager);
                    Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
                    int position = viewPager.getCurrentItem();
                    // For example page 3 reads genres[2].
                    genre = genres.get(position - 1);
                } else {
                    genre = null;
                }
            } else {
                genre = null;
            }
        } else {
            Genre2.Companion genreCompanion = Genre2.companion;
            genre = genreCompanion.popularGenre();
        }

        if(genre != null) {
            String screenName = TextFormatKt.toPascalCase(genre.name);
            Analytics.Companion analytics = Analytics.companion;
            Context context = (Context)this.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            analytics.logOpenScreen(context, new Analytics.OpenScreen(AppScreen.EXPLORE, screenName));
        }
    }

    @Override
    public void onAttach(Context context) {
        // Any throwable, including the RuntimeException below, leaves unchanged through
        // sneakyThrow.
        try {
            super.onAttach(context);
            // Attaching to a context that is not an ActionCallback fails with a RuntimeException
            // naming that context.
            if(!(context instanceof ActionCallback)) {
                throw (Throwable)(new RuntimeException(context + " must implement BottomBarNavigationCallback."));
            }

            this.callback = (ActionCallback)context;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDetach() {
        // Drops the reference so the detached host is not kept.
        this.callback = (ActionCallback)null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        HomeViewModel model = this.viewModel;
        if(model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Both consumers run on the main thread because showGenres and showError change views.
        Disposable subscription = model.observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public final void accept(Object value) {
                List genres = (List)value;
                HomeFragment.showGenres(HomeFragment.this, genres);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object error) {
                HomeFragment.showError(HomeFragment.this);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscription, "viewModel.observable\n   …G, it)\n                })");
        // Added to disposables so onStop can end it.
        DisposableKt.addTo(subscription, this.disposables);
        HomeViewModel refreshedModel = this.viewModel;
        if(refreshedModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Refresh comes after subscribing: autoConnect links the refresh subject only on the first
        // subscription, and a PublishSubject drops values sent before that.
        refreshedModel.refresh();
    }

    @Override
    public void onStop() {
        // clear, not dispose, keeps the container usable for the subscription of the next onStart.
        this.disposables.clear();
        super.onStop();
    }

    @Override
    @SuppressLint({"SwitchIntDef"})
    public void onValue(int actionType) {
        try {
            // Action codes: 0 asks the view model to fetch genres again, 4 opens wireless
            // settings; 1 to 3 and any other code throw IllegalArgumentException.
            switch (actionType) {
                case 0:
                    HomeViewModel model = this.viewModel;
                    if(model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    }

                    model.refresh();
                    return;
                case 1:
                case 2:
                case 3:
                default:
                    throw (Throwable)(new IllegalArgumentException("ActionType " + actionType + " is not supported"));
                case 4:
                    Activity activity = this.getActivity();
                    if(activity == null) {
                        // With no activity (fragment not attached) action 4 throws a null-pointer
                        // exception.
                        Intrinsics.throwNpe();
                    }

                    Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                    SettingsNavigator.openWirelessSettings(activity);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed view; clearing makes findCachedView search the next
        // view afresh.
        if(this.viewCache != null) viewCache.clear();
    }

    /**
     * Shows child 0 and installs a new pager adapter for the genres; with no fragment manager, or
     * when the pager already shows these genres, the old adapter stays.
     */
    public static final void showGenres(HomeFragment fragment, List genres) {
        ViewSwitcher layoutSwitcher = (ViewSwitcher)fragment.findCachedView(R.id.layoutSwitcher);
        Intrinsics.checkExpressionValueIsNotNull(layoutSwitcher, "layoutSwitcher");
        layoutSwitcher.setDisplayedChild(0);
        // The view built again (back from the search) gets the cached genres, then the refresh's: a second adapter for the
        // same genres would drop the pages that the pager got back before its first layout.
        ViewPager shownPager = (ViewPager)fragment.findCachedView(R.id.viewPager);
        // equals compares element by element, so a new list holding the same genres in the same
        // order counts as already shown.
        if(shownPager.getAdapter() != null && genres.equals(fragment.pagerAdapter.genres)) return;
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        if(fragmentManager != null) {
            Context context = (Context)fragment.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");


            // Built on the child fragment manager so the genre pages nest in this fragment;
            // onResume later reads its genres to name the current page.
            fragment.pagerAdapter = new StationGenresPagerAdapter(context, (FragmentManager)fragmentManager, genres);
            ViewPager viewPager = (ViewPager)fragment.findCachedView(R.id.viewPager);
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
            viewPager.setAdapter((PagerAdapter)fragment.pagerAdapter);
        }

    }

    /**
     * Switches to child 1 and submits the brick set for one error carrying the unknown-error text;
     * the brick factory was built with this fragment as its IntCallback in HomeModule.
     */
    public static final void showError(HomeFragment fragment) {
        ViewSwitcher layoutSwitcher = (ViewSwitcher)fragment.findCachedView(R.id.layoutSwitcher);
        Intrinsics.checkExpressionValueIsNotNull(layoutSwitcher, "layoutSwitcher");
        layoutSwitcher.setDisplayedChild(1);
        RequestError requestError = new RequestError(fragment.getString(R.string.dz_errormessage_text_unknownerroroccurred_radio));
        ErrorBrickFactory errorBrickFactory = fragment.brickFactory;
        if(errorBrickFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorBrickFactory");
        }

        List<Brick> brickset = errorBrickFactory.createErrorBrick((Equatable)requestError, 0).toBrickset();
        Intrinsics.checkExpressionValueIsNotNull(brickset, "errorBrickFactory.create…se\n        ).toBrickset()");
        fragment.adapter.submit(LegoData.ofBricks(brickset));
    }

    /**
     * View id to view, created lazily by findCachedView and cleared in onDestroyView.
     */
    private HashMap viewCache;

    // Looks up a view of the fragment's layout by id, caching the result.
    private View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if(view == null) {
            // With no view yet or any more, returns null and caches nothing.
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            // A miss from findViewById stores null, which the next call treats as a miss and
            // searches again.
            this.viewCache.put(id, view);
        }

        return view;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves as is; the RuntimeException return type
        // lets callers write throw sneakyThrow(...) and is never produced.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte unused) {
            this();
        }
    }
}
