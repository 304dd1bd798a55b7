package unnamed;

/**
 * View model that turns sign-in requests into a stream of AuthState values.
 */
public final class SignInViewModel extends kz {
    private final UserManager userManager;
    public final SsoProvider ssoProvider;
    private final dvu<SignInMethod> signInSubject;
    private final dpm disposables;
    private final dow<AuthState> authStates;

    public SignInViewModel(UserManager userManager, SsoProvider ssoProvider) {
        dyd.b(userManager, "userManager");
        dyd.b(ssoProvider, "ssoProvider");
        super();
        this.userManager = userManager;
        this.ssoProvider = ssoProvider;
        this.signInSubject = dvu.a();
        this.disposables = new dpm();
        // Each SignInMethod starts its own sign-in through the user manager. d() adds a
        // SignInRequestState for the same method.
        dow authStateStream = this.signInSubject.f(new dpx() {
            @Override
            public final Object apply(Object o) {
                SignInMethod signInMethod = (SignInMethod) o;
                dyd.b(signInMethod, "signInMethod");
                return getUserManager(SignInViewModel.this).signIn(signInMethod).c().d(new SignInRequestState(signInMethod));
            }
        }).f().e(new dpw() {
            @Override
            public final void accept(Object o) {
                dpn disposable = (dpn) o;
                SignInViewModel.getDisposables(SignInViewModel.this).a(disposable);
            }
        });
        dyd.a(authStateStream, "signInSubject\n          \u20261) { disposable.add(it) }");
        this.authStates = authStateStream;
    }

    /**
     * Static accessor used by the anonymous mapper in the constructor.
     */
    public static final UserManager getUserManager(SignInViewModel signInViewModel) {
        return signInViewModel.userManager;
    }

    public static final dpm getDisposables(SignInViewModel signInViewModel) {
        return signInViewModel.disposables;
    }

    /**
     * The method must be non-null. It is handed to signInSubject, which starts the sign-in chain.
     */
    public final void signIn(SignInMethod signInMethod) {
        dyd.b(signInMethod, "signInMethod");
        this.signInSubject.b_(signInMethod);
    }

    public final dow<AuthState> getAuthState() {
        // e() must not return null. The null case is passed to dyd.a().
        dow<AuthState> beforeAuthState = authStates.e();
        if (beforeAuthState == null) {
            dyd.a();
        }
        return beforeAuthState;
    }

    @Override
    public final void onCleared() {
        // The base class is cleared first, then the subscriptions are disposed.
        super.onCleared();
        this.disposables.c();
    }

    public static final class Factory implements la.b {
        private final UserManager userManager;
        private final SsoProvider ssoProvider;

        public Factory(UserManager userManager, SsoProvider ssoProvider) {
            dyd.b(userManager, "userManager");
            dyd.b(ssoProvider, "ssoProvider");
            this.userManager = userManager;
            this.ssoProvider = ssoProvider;
        }

        @Override
        public final <T extends kz> T a(Class<T> modelClass) {
            dyd.b(modelClass, "modelClass");
            // Builds a new view model on every call. The cast assumes modelClass is
            // SignInViewModel or a supertype.
            return (T) new SignInViewModel(this.userManager, this.ssoProvider);
        }
    }
}
