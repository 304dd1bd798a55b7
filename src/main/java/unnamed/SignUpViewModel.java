package unnamed;

/**
 * Sign up view model.
 *
 * 
 */
public final class SignUpViewModel extends kz {
    /** User manager */
    private final UserManager userManager;

    /** Sign up requests */
    public final dvv<SignUpMethod> signUpSubject;

    /** Disposables */
    private final dpm disposables;

    /** Sign up state observable */
    public final dow<SignUpState> signUpState;

    /**
     * Each SignUpMethod sent to signUpSubject starts its own sign-up request. d() adds a
     * SignUpSuccessState for the same method.
     */
    public SignUpViewModel(UserManager userManager) {
        dyd.b(userManager, "userManager");
        super();
        this.userManager = userManager;
        this.signUpSubject = dvv.a();
        this.disposables = new dpm();
        dow signUpStream = signUpSubject.f(new dpx() {
            @Override
            public final Object apply(Object o) {
                SignUpMethod signUpMethod = (SignUpMethod) o;
                dyd.b(signUpMethod, "signUpMethod");
                UserManager manager = getUserManager(SignUpViewModel.this);
                dyd.b(signUpMethod, "method");
                AuthController authController = manager.authController;
                dyd.b(signUpMethod, "signUpMethod");
                // The call goes straight to authController.authApi. SignUpResultMapper receives
                // the manager and the method to map the result.
                dpd signUp = authController.authApi.signUp(signUpMethod).a((dpx) new SignUpResultMapper(manager, signUpMethod));
                dyd.a(signUp, "authController.signUp(me\u2026nState)\n                }");
                return signUp.c().d(new SignUpSuccessState(signUpMethod));
            }
        }).f().e(new dpw() {
            @Override
            public final void accept(Object o) {
                dpn disposable = (dpn) o;
                getDisposables(SignUpViewModel.this).a(disposable);
            }
        });
        dyd.a(signUpStream, "signUpSubject\n          \u20261) { disposable.add(it) }");
        this.signUpState = signUpStream;
    }

    /**
     * Static accessor used by the anonymous mapper in the constructor.
     */
    public static final UserManager getUserManager(SignUpViewModel signUpViewModel) {
        return signUpViewModel.userManager;
    }

    public static final dpm getDisposables(SignUpViewModel signUpViewModel) {
        return signUpViewModel.disposables;
    }

    @Override
    public final void onCleared() {
        // The base class is cleared first, then the subscriptions are disposed.
        super.onCleared();
        this.disposables.c();
    }

    /**
     * Sign up view model factory.
     *
     * 
     */
    public static final class Factory implements la.b {
        /** User manager */
        private final UserManager userManager;

        public Factory(UserManager userManager) {
            dyd.b(userManager, "userManager");
            this.userManager = userManager;
        }

        @Override
        public final <T extends kz> T a(Class<T> modelClass) {
            dyd.b(modelClass, "modelClass");
            // Builds a new view model on every call. The cast assumes modelClass is
            // SignUpViewModel or a supertype.
            return (T) new SignUpViewModel(this.userManager);
        }
    }
}
