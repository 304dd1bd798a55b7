package unnamed;

import dagger.android.AndroidInjector;

/**
 * Injector of SignInActivity; Builder is the factory that AppComponent2 keys by the activity class.
 */
public interface SignInActivitySubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
