package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logged in user view model.
 *
 */

public final class LoggedInUserViewModel extends kz {
    /** User manager */
    final UserManager userManager;

    /** Logged in user */
    final ku<User> loggedInUser;

    /** Disposables */
    private final dpm disposables;

    public LoggedInUserViewModel(UserManager userManager) {
        Intrinsics.checkParameterIsNotNull(userManager, "userManager");
        super();
        this.userManager = userManager;
        this.loggedInUser = new ku<>();
        this.disposables = new dpm();
        // Saves the current user on the dvt.b() scheduler. On completion the current user is read
        // again and posted. On error null is posted, so observers see null when the save fails.
        dpn saveUserDisposable = userManager.saveUser(userManager.getCurrentUser()).b(dvt.b()).a((dps) new dps() {
            @Override
            public final void a() {
                LoggedInUserViewModel.this.loggedInUser.a(LoggedInUserViewModel.this.userManager.getCurrentUser());
            }
        }, (dpw) new dpw() {
            @Override
            public final void accept(Object o) {
                LoggedInUserViewModel.this.loggedInUser.a((User) null);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(saveUserDisposable, "userManager.setLoggedInU\u2026(null)\n                })");
        // Ties the save to disposables, so clearing the view model ends it.
        dvs.a(saveUserDisposable, this.disposables);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.disposables.c();
    }

    /**
     * Logged in user view model factory.
     *
     */
    public static final class Factory implements la.b {
        /** User manager */
        private final UserManager userManager;

        public Factory(UserManager userManager) {
            Intrinsics.checkParameterIsNotNull(userManager, "userManager");
            this.userManager = userManager;
        }

        @Override
        public final <T extends kz> T a(Class<T> modelClass) {
            Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
            // Builds a new view model on every call. The cast assumes modelClass is
            // LoggedInUserViewModel or a supertype.
            return (T) new LoggedInUserViewModel(this.userManager);
        }
    }
}
