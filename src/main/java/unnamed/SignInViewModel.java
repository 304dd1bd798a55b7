/*
 * Runs sign-in requests and exposes their progress as a shared stream of AuthState values.
 * signIn() pushes a method into a BehaviorSubject; switchMap drops any running attempt and starts
 * UserManager.signIn, emitting a SignInRequestState before the result. replay(1) with
 * autoConnect(1) shares the latest state, connecting on the first subscriber and storing the
 * connection in a CompositeDisposable that onCleared clears.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

public final class SignInViewModel extends ViewModel {
    private final UserManager userManager;
    public final SsoProvider ssoProvider;
    /**
     * A BehaviorSubject, so a method sent before anyone subscribes is still run once the stream
     * connects.
     */
    private final BehaviorSubject<SignInMethod> signInSubject;
    private final CompositeDisposable disposables;
    private final Observable<AuthState> authStates;

    public SignInViewModel(UserManager userManager, SsoProvider ssoProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(userManager, "userManager");
        Intrinsics.checkParameterIsNotNull(ssoProvider, "ssoProvider");
        this.userManager = userManager;
        this.ssoProvider = ssoProvider;
        this.signInSubject = BehaviorSubject.create();
        this.disposables = new CompositeDisposable();
        Observable authStateStream = this.signInSubject.switchMap(new Function() {
            @Override
            public final Object apply(Object o) {
                SignInMethod signInMethod = (SignInMethod) o;
                Intrinsics.checkParameterIsNotNull(signInMethod, "signInMethod");
                // startWith emits the request state before the sign-in call is subscribed, so
                // subscribers always see it first.
                return getUserManager(SignInViewModel.this).signIn(signInMethod).toObservable().startWith(new SignInRequestState(signInMethod));
            }
        }).replay(1).autoConnect(1, new Consumer() {
            @Override
            public final void accept(Object o) {
                Disposable disposable = (Disposable) o;
                SignInViewModel.getDisposables(SignInViewModel.this).add(disposable);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(authStateStream, "signInSubject\n          \u20261) { disposable.add(it) }");
        this.authStates = authStateStream;
    }

    /**
     * Static accessors let the anonymous callbacks reach the private fields.
     */
    public static final UserManager getUserManager(SignInViewModel signInViewModel) {
        return signInViewModel.userManager;
    }

    public static final CompositeDisposable getDisposables(SignInViewModel signInViewModel) {
        return signInViewModel.disposables;
    }

    public final void signIn(SignInMethod signInMethod) {
        Intrinsics.checkParameterIsNotNull(signInMethod, "signInMethod");
        // Sending a new method while one is running disposes the earlier sign-in through
        // switchMap.
        this.signInSubject.onNext(signInMethod);
    }

    public final Observable<AuthState> getAuthState() {
        // e() must not return null. The null case is passed to Intrinsics.throwNpe().
        Observable<AuthState> beforeAuthState = authStates.hide();
        if (beforeAuthState == null) {
            Intrinsics.throwNpe();
        }
        return beforeAuthState;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposes the connection made by autoConnect, stopping any sign-in still running.
        this.disposables.clear();
    }

    public static final class Factory implements ViewModelProvider.Factory {
        private final UserManager userManager;
        private final SsoProvider ssoProvider;

        public Factory(UserManager userManager, SsoProvider ssoProvider) {
            Intrinsics.checkParameterIsNotNull(userManager, "userManager");
            Intrinsics.checkParameterIsNotNull(ssoProvider, "ssoProvider");
            this.userManager = userManager;
            this.ssoProvider = ssoProvider;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
            // Builds a new view model per call; modelClass is only null-checked.
            return (T) new SignInViewModel(this.userManager, this.ssoProvider);
        }
    }
}
