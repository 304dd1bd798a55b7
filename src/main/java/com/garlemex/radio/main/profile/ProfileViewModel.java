/*
 * Publishes the current user and a track-count string to ProfileActivity through profileLiveData.
 * On ON_START it observes a query on the cached user table for the provider's user id, and each
 * emitted cursor makes ProfileDataUpdater read fresh values and post them. The activity registers
 * this model as a lifecycle observer, and the generated adapter calls onStart at ON_START and
 * onCleared at ON_STOP. As a result, each start adds one subscription and each stop clears it.
 */
package com.garlemex.radio.main.profile;

import android.database.Cursor;

import unnamed.AuthSession;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import androidx.lifecycle.OnLifecycleEvent;
import io.reactivex.schedulers.Schedulers;
import unnamed.User;
import unnamed.UserDao;
import unnamed.UserManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ProfileViewModel extends ViewModel implements LifecycleObserver {

  /**
   * Holds the user query subscription. onCleared clears it, and the next onStart fills it again.
   */
  private final CompositeDisposable disposables;
  /**
   * Package-visible because ProfileActivity reads it directly for the fake-id check and for
   * logout.
   */
  final UserManager userManager;
  private final AuthSession authSession;

  /**
   * Static accessors that let ProfileDataUpdater read the private state.
   */
  public static final UserManager getUserManager(ProfileViewModel model) {
    return model.userManager;
  }

  public static final AuthSession getAuthSession(ProfileViewModel model) {
    return model.authSession;
  }

  /** Object containing all data required to display a user profile. */
  public static final class ProfileData {
    /**
     * May be null when no user is available. The string below is checked to be non-null in the
     * constructor.
     */
    final User user;
    final String deezerTotalTrack;

    public ProfileData(User user, String deezerTotalTrack) {
      Intrinsics.checkParameterIsNotNull(deezerTotalTrack, "deezerTotalTrack");

      this.user = user;
      this.deezerTotalTrack = deezerTotalTrack;
    }

    @Override
    public final boolean equals(Object other) {
      // Equal when the object is the same instance or when both fields are equal; a null user
      // equals only a null user.
      if (this != other) {
        if (other instanceof ProfileData) {
          ProfileData that = (ProfileData) other;
          if (Intrinsics.areEqual(user, that.user) && Intrinsics.areEqual((Object) this.deezerTotalTrack, (Object) that.deezerTotalTrack)) {
            return true;
          }
        }

        return false;
      }

      return true;
    }

    @Override
    public final int hashCode() {
      int trackHash = 0;
      User currentUser = user;
      // The user hash is multiplied by 31 and the string hash is added. For a null user and "a",
      // the result is 0 * 31 + 97 = 97.
      int result = (currentUser != null ? currentUser.hashCode() : 0) * 31;
      String track = deezerTotalTrack;
      if (track != null) {
        trackHash = track.hashCode();
      }

      return result + trackHash;
    }

    @Override
    public final String toString() {
      return "ProfileData(user=" + user + ", deezerTotalTrack=" + deezerTotalTrack + ")";
    }
  }

  // OBSERVABLE PROPERTIES
  final MutableLiveData<ProfileData> profileLiveData;

  /**
   * The query selects the user row whose id column matches the placeholder, and the placeholder is
   * bound to userProvider's label below.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public final void onStart() {

    // Listen for user
    String query = "SELECT * FROM " + userManager.spongeController
        .getCacheService().getUserDao().getTableName() + " T " + " WHERE "
        + UserDao.Columns.idColumn.getName() + " = ?";

    // The user table's name is passed both in the query text and as the table list for
    // observeQuery.
    Observable<Cursor> userCursors = userManager.spongeController
        .getCacheService()
        .observeQuery(query, new String[] {userManager.userProvider.getLabel()},
            new String[] {userManager.spongeController.getCacheService().getUserDao().getTableName()});

    // Observe data & send to live data
    Disposable disposable = userCursors.subscribeOn(Schedulers.io()).subscribe(
        new ProfileDataUpdater(this),
        NoOpConsumer.instance);
    DisposableKt.addTo(disposable, disposables);
  }

  /**
   * Runs both when the ViewModel is cleared and at every ON_STOP. clear keeps disposables usable
   * for the next onStart.
   */
  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public final void onCleared() {
    super.onCleared();
    this.disposables.clear();
  }

  public ProfileViewModel(UserManager userManager, AuthSession authSession) {

    super();
    Intrinsics.checkParameterIsNotNull(userManager, "userManager");
    Intrinsics.checkParameterIsNotNull(authSession, "authSession");
    this.userManager = userManager;
    this.authSession = authSession;
    this.profileLiveData = new MutableLiveData<>();
    this.disposables = new CompositeDisposable();
  }

  /**
   * Builds a ProfileViewModel from the stored dependencies. modelClass is only checked for null.
   */
  public static final class ProfileViewModelFactory implements ViewModelProvider.Factory {
    private final UserManager userManager;
    private final AuthSession authSession;

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
      Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
      // The unchecked cast works only when ProfileViewModel.class is requested.
      return (T) (new ProfileViewModel(userManager, authSession));
    }

    public ProfileViewModelFactory(UserManager userManager, AuthSession authSession) {
      super();
      Intrinsics.checkParameterIsNotNull(userManager, "userManager");
      Intrinsics.checkParameterIsNotNull(authSession, "authSession");
      this.userManager = userManager;
      this.authSession = authSession;
    }
  }
}
