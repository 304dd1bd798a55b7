/*
 * Saves the current user once, when the view model is built, and exposes the outcome as LiveData:
 * the re-read current user after the save completes, or null after it fails. The save is
 * subscribed on the io scheduler, so the callbacks can run off the main thread; postValue is used
 * because setValue is only allowed on the main thread. The save's Disposable is kept in a
 * CompositeDisposable that onCleared clears.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.schedulers.Schedulers;

/**
 * Logged in user view model.
 *
 */

public final class LoggedInUserViewModel extends ViewModel {
    /** User manager */
    final UserManager userManager;

    /** Logged in user */
    final MutableLiveData<User> loggedInUser;

    /** Disposables */
    private final CompositeDisposable disposables;

    public LoggedInUserViewModel(UserManager userManager) {
        Intrinsics.checkParameterIsNotNull(userManager, "userManager");
        this.userManager = userManager;
        // Holds no value until the save finishes or fails.
        this.loggedInUser = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
        // Saves the current user on the Schedulers.io() scheduler. On completion the current user
        // is read again and posted. On error null is posted, so observers see null when the save
        // fails.
        Disposable saveUserDisposable = userManager.saveUser(userManager.getCurrentUser()).subscribeOn(Schedulers.io()).subscribe((Action) new Action() {
            @Override
            public final void run() {
                // The user is read again after the save rather than reusing the value passed to
                // saveUser.
                LoggedInUserViewModel.this.loggedInUser.postValue(LoggedInUserViewModel.this.userManager.getCurrentUser());
            }
        }, (Consumer) new Consumer() {
            @Override
            public final void accept(Object o) {
                LoggedInUserViewModel.this.loggedInUser.postValue((User) null);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(saveUserDisposable, "userManager.setLoggedInU\u2026(null)\n                })");
        // Registering the subscription lets onCleared stop a save still running when the view
        // model goes away.
        DisposableKt.addTo(saveUserDisposable, this.disposables);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposing the save subscription stops its callbacks from posting after the view model is
        // cleared.
        this.disposables.clear();
    }

    /**
     * Logged in user view model factory.
     *
     */
    public static final class Factory implements ViewModelProvider.Factory {
        /** User manager */
        private final UserManager userManager;

        public Factory(UserManager userManager) {
            Intrinsics.checkParameterIsNotNull(userManager, "userManager");
            this.userManager = userManager;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
            // A fresh view model per call; modelClass is only null-checked.
            return (T) new LoggedInUserViewModel(this.userManager);
        }
    }
}
