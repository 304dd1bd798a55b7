/*
 * Runs sign-up requests and exposes their states as one shared stream. Each SignUpMethod pushed
 * into signUpSubject goes to the auth controller's signUp call, whose result is flatMapped through
 * SignUpResultMapper; switchMap drops the previous request when a new one arrives. replay(1) with
 * autoConnect(1) shares the latest state and stores the connection in a CompositeDisposable
 * cleared in onCleared.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

/**
 * Sign up view model.
 *
 * 
 */
public final class SignUpViewModel extends ViewModel {
    /** User manager */
    private final UserManager userManager;

    /** Sign up requests */
    public final PublishSubject<SignUpMethod> signUpSubject;

    /** Disposables */
    private final CompositeDisposable disposables;

    /** Sign up state observable */
    public final Observable<SignUpState> signUpState;

    public SignUpViewModel(UserManager userManager) {
        super();
        Intrinsics.checkParameterIsNotNull(userManager, "userManager");
        this.userManager = userManager;
        // A PublishSubject keeps no value, so methods pushed before the first subscriber connects
        // the stream are lost.
        this.signUpSubject = PublishSubject.create();
        this.disposables = new CompositeDisposable();
        Observable signUpStream = signUpSubject.switchMap(new Function() {
            @Override
            public final Object apply(Object o) {
                SignUpMethod signUpMethod = (SignUpMethod) o;
                Intrinsics.checkParameterIsNotNull(signUpMethod, "signUpMethod");
                UserManager manager = getUserManager(SignUpViewModel.this);
                Intrinsics.checkParameterIsNotNull(signUpMethod, "method");
                // A null authController or authInterface throws NullPointerException here.
                AuthController authController = manager.authController;
                Intrinsics.checkParameterIsNotNull(signUpMethod, "signUpMethod");
                // SignUpResultMapper receives the manager and method and turns each sign-up
                // response into the Single whose value is emitted.
                Single signUp = authController.authInterface.signUp(signUpMethod).flatMap((Function) new SignUpResultMapper(manager, signUpMethod));
                Intrinsics.checkExpressionValueIsNotNull(signUp, "authController.signUp(me\u2026nState)\n                }");
                // startWith puts a SignUpSuccessState for the method ahead of the mapped result in
                // the stream.
                return signUp.toObservable().startWith(new SignUpSuccessState(signUpMethod));
            }
        }).replay(1).autoConnect(1, new Consumer() {
            // Called once when autoConnect connects; storing the Disposable lets onCleared end the
            // request chain.
            @Override
            public final void accept(Object o) {
                Disposable disposable = (Disposable) o;
                getDisposables(SignUpViewModel.this).add(disposable);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(signUpStream, "signUpSubject\n          \u20261) { disposable.add(it) }");
        this.signUpState = signUpStream;
    }

    public static final UserManager getUserManager(SignUpViewModel signUpViewModel) {
        return signUpViewModel.userManager;
    }

    public static final CompositeDisposable getDisposables(SignUpViewModel signUpViewModel) {
        return signUpViewModel.disposables;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposes the connection, which stops any sign-up still running.
        this.disposables.clear();
    }

    /**
     * Sign up view model factory.
     *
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
            // A new view model per call; modelClass is only null-checked.
            return (T) new SignUpViewModel(this.userManager);
        }
    }
}
