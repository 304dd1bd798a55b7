/*
 * Hosts the main screen by swapping one tab fragment in homeContent as the bottom navigation
 * changes, and by laying a search fragment over it while the toolbar search field holds text.
 * Dagger fills the public fields in onCreate before any of them is read, and the activity hands
 * its fragments their injector. Only a fresh start (no saved state) opens the browse tab, adds the
 * mini player, may show the rating dialog and starts the consent check. While started, it listens
 * on the event bus for player errors and shows them as a snackbar. The rating dialog reports its
 * buttons back here through the dialog callbacks.
 */
package com.garlemex.radio.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.garlemex.radio.R;
import com.garlemex.radio.main.miniplayer.MiniPlayerFragment;
import com.garlemex.radio.main.profile.ProfileActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.ActionCallback;
import unnamed.AuthController;
import unnamed.ConsentCheck;
import unnamed.ConsentDataRepository;
import unnamed.DialogPreferences;
import unnamed.DialogType;
import unnamed.FavoriteTracksFragment;
import unnamed.HomeFragment;
import unnamed.MaterialDialogBuilder;
import unnamed.MyStationsFragment;
import unnamed.PlayerErrorEvent;
import unnamed.RatingHelper;
import unnamed.SearchFragment;
import unnamed.UserManager;

/**
 * The main screen: the browse, my-stations and favourites tabs of the bottom navigation, the
 * station search of the toolbar, the mini player, the consent check and the rating prompt.
 * The player notification and widget open it with the GO_TO_PLAYER action.
 */
public final class HomeActivity extends AppCompatActivity implements HasSupportFragmentInjector, ActionCallback,
        MaterialDialogBuilder.DialogCallbacks {

    /**
     * Tag given to whichever tab fragment showTab puts into homeContent.
     */
    private static final String TAG_CONTENT = "HOME_CONTENT";
    /**
     * Tag of the search fragment, also used as its back-stack name; search looks it up to tell
     * whether results are already showing.
     */
    private static final String TAG_SEARCH = "HOME_SEARCH";

    /* Injected */
    public DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;
    public AuthController authController;
    public UserManager userManager;
    public ConsentDataRepository consentDataRepository;
    public EventBus eventBus;
    public RatingHelper ratingHelper;

    /**
     * Holds the consent subscription; onStop clears it, so it lives only until the screen first
     * stops.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BottomNavigationView bottomNavigation;
    private SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that fragments restored by the superclass can
        // already get their injector from dispatchingAndroidInjector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        bottomNavigation = findViewById(R.id.bottomNavigation);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Returning true marks the tapped item as selected; showTab also clears any search
                // text first.
                showTab(item.getItemId());
                return true;
            }
        });

        searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only hides the keyboard, because results already follow each
                // keystroke through onQueryTextChange.
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                search(newText);
                return true;
            }
        });

        // Only on a first creation: after a recreation the fragment manager restores the tab, the
        // search and the mini player itself, and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            showTab(R.id.navigation_browse);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.miniPlayerContent, new MiniPlayerFragment())
                    .commit();
            showRatingDialogIfDue();
            // Once a launch: coming back to this screen (from the notice itself too) does not ask again.
            disposables.add(ConsentCheck.Companion.observeConsent(this, consentDataRepository, authController));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so player errors reach onPlayerError only
        // while the screen is visible.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        // Clearing disposes the consent subscription, and it is not started again in onStart
        // because only a fresh onCreate starts it.
        disposables.clear();
        eventBus.unregister(this);
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves the search, then the screen.
        if (searchView.getQuery().length() > 0) {
            // Clearing the text without submitting still fires onQueryTextChange with an empty
            // string, and search then pops the results off the back stack.
            searchView.setQuery("", false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }

    /**
     * Empty states' action ("browse stations"): back to the browse tab.
     */
    @Override
    public void execute() {
        // Selecting the item this way runs the navigation listener, which calls showTab.
        bottomNavigation.setSelectedItemId(R.id.navigation_browse);
    }

    public final void showPlayerError(PlayerErrorEvent event) {
        Snackbar.make(findViewById(R.id.homeContent), R.string.dz_errormessage_text_unabletoplayradio_radio, Snackbar.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPlayerError(PlayerErrorEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, which the snackbar needs.
        showPlayerError(event);
    }

    private void showTab(int itemId) {
        Fragment fragment;
        // Any id other than my stations or favourites, browse included, falls back to the home
        // fragment.
        if (itemId == R.id.navigation_my_stations) {
            fragment = new MyStationsFragment();
        } else if (itemId == R.id.navigation_favorites) {
            fragment = new FavoriteTracksFragment();
        } else {
            fragment = new HomeFragment();
        }
        // Clearing a query first makes search("") pop the results, so the new tab replaces the tab
        // rather than the search fragment.
        if (searchView != null && searchView.getQuery().length() > 0) {
            searchView.setQuery("", false);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.homeContent, fragment, TAG_CONTENT)
                .commit();
    }

    /**
     * A query shows the search results over the current tab; an empty one shows the tab again.
     */
    private void search(String query) {
        // The search fragment is found by its tag, so a null here means no results are on screen.
        Fragment current = getSupportFragmentManager().findFragmentByTag(TAG_SEARCH);
        if (query.length() == 0) {
            if (current != null) {
                // Popping the entry that was added with the search fragment brings the replaced
                // tab fragment back.
                getSupportFragmentManager().popBackStack();
            }
            return;
        }
        // On the first non-empty query the tab is replaced and the change goes on the back stack,
        // so the back button or an empty query restores the tab.
        if (current == null) {
            // The new fragment searches the field's query when it starts.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.homeContent, new SearchFragment(), TAG_SEARCH)
                    .addToBackStack(TAG_SEARCH)
                    .commit();
        } else if (current.isResumed()) {
            ((SearchFragment) current).searchFor(query);
        }
    }

    private void showRatingDialogIfDue() {
        String dialogId = DialogType.RATING_APP.name();
        // DialogPreferences decides by the dialog type's name whether the prompt is due; the seen
        // flag is written before the dialog appears.
        if (DialogPreferences.shouldShowDialog(this, dialogId)) {
            ratingHelper.prefs.edit().putBoolean("HAVE_SEEN_RATING_DIALOG", true).apply();
            // This activity is passed as the dialog's callbacks, so its buttons come back to
            // onPositive, onNegative and onNeutral.
            RatingHelper.createRatingDialog(this, this).build().show();
        }
    }

    // Rating dialog
    @Override
    public void onPositive(String dialogId) {
        // Marks the app as rated in the helper's preferences, then opens the store through
        // RatingHelper's market intent.
        ratingHelper.prefs.edit().putBoolean("HAVE_RATED", true).apply();
        startActivity(RatingHelper.createMarketIntent());
    }

    @Override
    public void onNegative(String dialogId) {
        ratingHelper.prefs.edit().putBoolean("DONT_WANT_TO_RATE", true).apply();
        // Besides the refusal flag, the dialog id is passed on to
        // DialogPreferences.suppressDialog.
        DialogPreferences.suppressDialog(this, dialogId);
    }

    @Override
    public void onNeutral(String dialogId) {
        // Later: asked again after thirty launch days (DialogPreferences).
    }
}
