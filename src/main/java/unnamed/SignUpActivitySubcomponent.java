package unnamed;

import dagger.android.AndroidInjector;

/**
 * Injector of SignUpActivity; Builder is the factory that AppComponent2 keys by the activity class.
 */
public interface SignUpActivitySubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
