/*
 * Shows the profile screen: a RecyclerView whose rows ProfileMenuTransformer rebuilds each time
 * ProfileViewModel posts ProfileData, and which also sends the current user to analytics, crash
 * reporting and UserTracker. When a user is present and the user id is fake, it fetches SSO
 * accounts and offers the first one in a snackbar; picking an account signs in through
 * SignInViewModel and reports progress in Snackbars. Row clicks open sign-in, sign-up, consent,
 * web pages or an external app, or a logout dialog whose positive button logs out. Rx work is
 * collected in disposables and cleared in onStop.
 */
package com.garlemex.radio.main.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlemex.radio.R;
import com.garlemex.radio.main.base.WebViewActivity;
import com.garlemex.radio.main.consent.detail.ConsentDetailActivity;
import com.garlemex.radio.main.signin.SignInActivity;
import com.garlemex.radio.main.signup.SignUpActivity;
import com.garlemex.uikit.lego.LegoAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import androidx.appcompat.app.ActionBar;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.AppScreen;
import unnamed.Arl;
import unnamed.AuthController;
import unnamed.AuthState;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.MaterialDialogBuilder;
import unnamed.ConsentCheck;
import unnamed.ConsentDataRepository;
import io.reactivex.functions.Consumer;
import unnamed.CrashReporter;
import unnamed.CustomDialogBuilder;
import unnamed.DialogId;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import unnamed.FakeIdsKt;
import dagger.android.AndroidInjection;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoginBrick;
import unnamed.ProfileMenuTransformer;
import io.reactivex.schedulers.Schedulers;
import unnamed.SettingsNavigator;
import unnamed.SignInFailureState;
import unnamed.SignInIdleState;
import unnamed.SignInRequestState;
import unnamed.SignInViewModel;
import unnamed.SsoSnackbarDialog;
import unnamed.User;
import unnamed.UserAttributes;
import unnamed.UserComponent;
import unnamed.UserSso;
import unnamed.UserTracker;
import androidx.lifecycle.ViewModelProviders;

/** Activity for profile page. */
public final class ProfileActivity extends AppCompatActivity
    implements MaterialDialogBuilder.DialogCallbacks, UserComponent, ProfileMenuTransformer.ProfileCallbacks {

  public static final Companion Companion = new Companion((byte) 0);

  /* Injected */
  public ProfileViewModel.ProfileViewModelFactory viewModelFactory;
  /**
   * AndroidInjection.inject at the top of onCreate sets this field and the other injected ones, so
   * none of them may be read before that call.
   */
  public AuthController authController;
  public ConsentDataRepository consentDataRepository;
  public SignInViewModel.Factory signInViewModelFactory;

  /* Views & Callback */
  private final SsoSnackbarDialog.OnConnectListener ssoCallback = user -> {

    // The account snackbar is hidden first, so only the progress Snackbars from showSignInState
    // remain on screen.
    hideSso();

    // Sign in
    SignInViewModel vm = obtainSignInViewModel();
    // signIn starts before the subscription below, which then sends each AuthState to
    // showSignInState on the main thread, because that method builds Snackbars. An error from the
    // stream is rethrown by ErrorRethrowConsumer.
    vm.signIn(new Arl(user));
    Disposable disposable = vm.getAuthState()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            (Consumer<AuthState>) state -> showSignInState(state),
            ErrorRethrowConsumer.instance);
    // Because the subscription is in disposables, onStop clears it and an unfinished sign-in stops
    // updating the screen.
    DisposableKt.addTo(disposable, this.disposables);
  };

  /**
   * Set in onCreate, and hideSso dereferences it, so hideSso and showSsoAccounts must not run
   * before onCreate.
   */
  private SsoSnackbarDialog ssoSnackbar;

  /**
   * Created on first use by findCachedViewById and keyed by view id.
   */
  private HashMap<Integer, View> viewCache;

  /**
   * The recycler view receives this adapter in onCreate, and trackUser replaces its content with
   * submit.
   */
  private final LegoAdapter adapter =
      new LegoAdapter(this);

  /* ViewModel */
  private ProfileViewModel viewModel;

  /* Rx disposables */
  private final CompositeDisposable disposables =
      new CompositeDisposable(), subscriptions =
      new CompositeDisposable();

  /**
   * Receives this activity, which implements ProfileMenuTransformer.ProfileCallbacks. trackUser
   * uses it to turn ProfileData into the items sent to adapter.
   */
  private final ProfileMenuTransformer sectionBuilder =
      new ProfileMenuTransformer(this);

  /**
   * Static bridge that lets SnackbarHideObserver reach the private hideSso.
   */
  public static final void dismissSso(ProfileActivity activity) {
    activity.hideSso();
  }

  /**
   * Static bridge that lets AccountsListObserver reach the private showSsoAccounts.
   */
  public static final void showSsoAccounts(ProfileActivity activity, List<UserSso> accounts) {
    activity.showSsoAccounts(accounts);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {

    // Injection runs before anything else, so viewModelFactory is set when ViewModelProviders uses
    // it further down.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    // The snackbar is built with ssoCallback, so choosing an account from it starts the sign-in
    // flow defined above.
    ssoSnackbar = SsoSnackbarDialog.create(this, ssoCallback);
    setContentView(R.layout.activity_profile);
    // This runs after setContentView, so the toolbar lookup finds the inflated view.
    setSupportActionBar((Toolbar) findCachedViewById(R.id.toolbar));
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      // With up enabled, the toolbar's home button reaches onOptionsItemSelected as
      // android.R.id.home.
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayShowHomeEnabled(true);
    }
    actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle((CharSequence) getString(R.string.dz_myprofile_title_myprofile_radio));
    }

    // The factory always builds a ProfileViewModel from the injected UserManager and AuthSession.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel.class);
    viewModel
        .profileLiveData
        .observe(
            this,
            (ProfileViewModel.ProfileData profileData) -> {
              // If profileData is null, the user is null and the track string is "", so trackUser
              // still runs and clears the tracked user.
              User user = profileData != null ? profileData.user : null;
              String deezerTotalTrack = profileData != null ? profileData.deezerTotalTrack : null;
              ProfileActivity.this.trackUser(user, deezerTotalTrack == null ? "" : deezerTotalTrack);
            });

    // Registers the view model so its onStart and onCleared run on this activity's ON_START and
    // ON_STOP through ProfileViewModel_LifecycleAdapter.
    getLifecycle().addObserver(viewModel);

    // Views
    RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
  }

  @Override
  public final void onStart() {
    super.onStart();

    // Logs a screen-open event on every start, including returns from other screens.
    Analytics.Companion.logOpenScreen(this, new Analytics.OpenScreen(AppScreen.PROFIL_HOME));
    // The consent check is subscribed again on each start and dropped by disposables.clear in
    // onStop.
    DisposableKt.addTo(
        ConsentCheck.Companion.observeConsent(this, consentDataRepository, authController),
        disposables);
  }

  @Override
  public final void onStop() {
    // clear disposes the current subscriptions but keeps the container usable, so onStart can add
    // new ones.
    disposables.clear();
    super.onStop();
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // item may be null; only the home id finishes the screen, and other items go to the
    // superclass.
    if (Objects.equals(item != null ? item.getItemId() : null, android.R.id.home)) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  // ProfileCallback
  @Override
  public final void onSignIn() {
    startActivity(SignInActivity.Companion.createIntent(this));
  }

  @Override
  public final void onSignUp() {
    startActivity(SignUpActivity.Companion.createIntent(this));
  }

  @Override
  public final void onItemClick(String id) {
    // A null id throws here before any comparison.
    Intrinsics.checkParameterIsNotNull(id, "id");

    // The id is matched against ProfileItem enum names. USER and LOGIN rows do nothing, and an id
    // that matches no branch is ignored.
    if (Intrinsics.areEqual(
        id, ProfileMenuTransformer.ProfileItem.USER.name())) {
      // No action
    } else if (Intrinsics.areEqual(
        id, ProfileMenuTransformer.ProfileItem.LOGIN.name())) {
      // No action

    } else if (Intrinsics.areEqual(
        id, ProfileMenuTransformer.ProfileItem.PRIVACY.name())) {
      // Open consent detail
      startActivity(ConsentDetailActivity.Companion.createIntent(this));

    } else if (Intrinsics.areEqual(
        id, ProfileMenuTransformer.ProfileItem.LOGOUT.name())) {
      // Confirm logout in a dialog
      new CustomDialogBuilder(
              this,
              DialogId.CONFIRMATION_LOG_OUT.name(),
              this,
              8)
          .setMessage(getString(R.string.dz_confirmationmessage_text_logoutconfirmation_radio))
          .setPositiveButton(R.string.dz_generic_action_logout_radio)
          .setNegativeButton(R.string.dz_generic_action_cancel_radio)
          .build()
          .show();

    } else if (Intrinsics.areEqual(
        id, ProfileMenuTransformer.ProfileItem.DISCOVER.name())) {
      // The event is logged before the choice between opening the installed app and opening its
      // store page.
      Analytics.Companion.logTrackEvent(
          this, new Analytics.TrackEventAction(AnalyticsEvent.DISCOVER_DEEZER));
      // Open the app if installed, else its store page
      Intent intent;
      // If the package is enabled, its launch intent is used; otherwise an ACTION_VIEW intent
      // opens the store listing.
      if (SettingsNavigator.isPackageEnabled(
          this, this, "deezer.android.app")) {
        intent = this.getPackageManager().getLaunchIntentForPackage("deezer.android.app");
      } else {
        intent =
            new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=deezer.android.app"));
      }
      startActivity(intent);
    } else if (Intrinsics.areEqual(
        id, ProfileMenuTransformer.ProfileItem.HELP.name())) {
      // The help and terms pages open inside WebViewActivity, not in an external browser.
      startActivity(
          WebViewActivity.Companion.newIntent(
              this, "https://support.radio.example/hc/en-gb/articles/360000635117-Radio"));

    } else if (Intrinsics.areEqual(
        id, ProfileMenuTransformer.ProfileItem.TERMS.name())) {
      startActivity(WebViewActivity.Companion.newIntent(this, "https://www.radio.example/legal/cgu"));
    }
  }

  /** Hide SSO dialog. */
  private void hideSso() {
    // Dereferences ssoSnackbar, so it needs onCreate to have run.
    ssoSnackbar.hide();
  }

  // DialogCallbacks
  @Override
  public final void onPositive(String dialogId) {
    // Only the logout confirmation is handled. It logs out through the view model's UserManager,
    // and the user query then posts new ProfileData that refreshes the menu.
    Intrinsics.checkParameterIsNotNull(dialogId, "dialogId");

    if (Intrinsics.areEqual(dialogId, DialogId.CONFIRMATION_LOG_OUT.name())) {
      Analytics.Companion.logTrackEvent(
          this, new Analytics.TrackEventAction(AnalyticsEvent.LOGOUT));
      viewModel.userManager.authController.logout();
    }
  }

  @Override
  public final void onNeutral(String tag) {
    // Neutral and negative buttons only check that the id is non-null, so cancelling the dialog
    // changes nothing.
    Intrinsics.checkParameterIsNotNull(tag, "dialogId");
  }

  @Override
  public final void onNegative(String tag) {
    Intrinsics.checkParameterIsNotNull(tag, "dialogId");
  }

  /** Track current user. */
  private void trackUser(User user, String deezerTotalTrack) {

    // Analytics
    FirebaseAnalytics.getInstance(this).setUserProperty("userid", user != null ? user.getId() : null);
    // Each user-based property gets null when user is null.
    FirebaseAnalytics.getInstance(this).setUserProperty("email", user != null ? user.getEmail() : null);
    FirebaseAnalytics.getInstance(this).setUserProperty("name", user != null ? user.getName() : null);
    FirebaseAnalytics.getInstance(this).setUserProperty("country", user != null ? user.getCountry() : null);
    // locale is the device's default Locale country, not the user's, so it is set even when user
    // is null.
    FirebaseAnalytics.getInstance(this).setUserProperty("locale", Locale.getDefault().getCountry());
    FirebaseAnalytics.getInstance(this).setUserProperty("type", user != null ? user.getType() : null);

    // Crash Reporter
    CrashReporter.setUserId(user != null ? user.getId() : null);
    // The crash reporter gets the same keys and values as the analytics properties above.
    CrashReporter.setString("email", user != null ? user.getEmail() : null);
    CrashReporter.setString("name", user != null ? user.getName() : null);
    CrashReporter.setString("country", user != null ? user.getCountry() : null);
    CrashReporter.setString("locale", Locale.getDefault().getCountry());
    CrashReporter.setString("type", user != null ? user.getType() : null);

    // User attributes
    UserAttributes attributes = new UserAttributes();
    attributes.setName(user != null ? user.getName() : null);
    attributes.setEmail(user != null ? user.getEmail() : null);
    attributes.setCustomAttribute("country", user != null ? user.getCountry() : null);
    attributes.setCustomAttribute("locale", Locale.getDefault().getCountry());
    attributes.setCustomAttribute("type", user != null ? user.getType() : null);
    // Registration runs even with a null user, passing a null id.
    UserTracker.getInstance(this).registerUser(user != null ? user.getId() : null, attributes);

    // Menu
    LoginBrick.LoginData loginData = new LoginBrick.LoginData(deezerTotalTrack);
    // The whole menu is rebuilt on every ProfileData emission. The fake-id flag tells the
    // transformer that the current user is anonymous.
    adapter.submit(
        sectionBuilder.transform(
            new ProfileMenuTransformer.ProfileData(
                user, FakeIdsKt.isFakeUserId(viewModel.userManager.userProvider), loginData)));

    // Display SSO if appropriate
    if (user != null & FakeIdsKt.isFakeUserId(viewModel.userManager.userProvider)) {
      // Anonymous user
      SignInViewModel obtainSignInViewModel = obtainSignInViewModel();

      // The account list is fetched on the io scheduler and delivered on the main thread to
      // AccountsListObserver; an error hides the snackbar through SnackbarHideObserver. Each
      // qualifying trackUser call starts another fetch, and onStop clears any pending ones.
      Disposable disposable =
          obtainSignInViewModel
              .ssoProvider
              .getSsoAccounts()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new AccountsListObserver(this), new SnackbarHideObserver(this));
      DisposableKt.addTo(disposable, disposables);
    } else {
      // Known users, and cases where the user is null, never see the SSO snackbar.
      hideSso();
    }
  }

  private SignInViewModel obtainSignInViewModel() {
    // The provider is scoped to this activity, so ssoCallback and trackUser get the same
    // SignInViewModel instance.
    return ViewModelProviders.of(this, signInViewModelFactory)
        .get(SignInViewModel.class);
  }

  /** Show the accounts - accounts list in an SSO Alert. */
  private void showSsoAccounts(List<UserSso> item) {

    // An empty list hides the snackbar. Otherwise only the first account names the label, but all
    // accounts go to showUsers; for accounts [a, b], the label reads as continuing as a, and both
    // a and b are listed.
    if (item.isEmpty()) {
      hideSso();
    } else {
      UserSso user = item.get(0);
      ssoSnackbar.setLabels(
          (CharSequence) getString(R.string.dz_sso_text_continueasuserX_radio, user.username),
          ((CharSequence) getString(R.string.dz_generic_action_continue_radio)),
          ((CharSequence) getString(R.string.dz_sso_action_switchaccount_radio)));
      ssoSnackbar.showUsers(item);
    }
  }

  private void showSignInState(AuthState it) {
    // A request state shows an indefinite Snackbar, which stays until a later Snackbar replaces
    // it. Failure and idle states show short ones, and the idle state is shown as the success
    // message.
    if (it instanceof SignInRequestState) {
      Snackbar.make(findCachedViewById(R.id.recyclerView),
                  R.string.dz_sso_text_signingin_radio,
                  Snackbar.LENGTH_INDEFINITE)
            .show();

    } else if (it instanceof SignInFailureState) {
      Snackbar.make(findCachedViewById(R.id.recyclerView),
                  R.string.dz_sso_text_signinfailure_radio,
                  Snackbar.LENGTH_SHORT)
            .show();

    } else if (it instanceof SignInIdleState) {
      Snackbar.make(findCachedViewById(R.id.recyclerView),
                  R.string.dz_sso_text_signinsuccess_radio,
                  Snackbar.LENGTH_SHORT)
            .show();
    } else {
      // Any other AuthState throws here. The exception is thrown inside the Rx success callback,
      // so it reaches ErrorRethrowConsumer.
      throw new NoWhenBranchMatchedException();
    }
  }

  /** Looks a view up once and keeps it for later calls. */
  private View findCachedViewById(int id) {
    // The map is created on the first lookup.
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = viewCache.get(id);
    // A null entry also triggers a new findViewById, so a lookup made before setContentView is
    // retried later and not kept as a miss.
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  /**
   * Holds no members. The byte constructor only delegates to the private one and is used only to
   * create the Companion field.
   */
  public static final class Companion {
    private Companion() {}

    public Companion(byte marker) {
      this();
    }
  }
}
