package unnamed;

import dagger.android.AndroidInjector;

/**
 * Injector of HomeActivity; Builder is the factory that AppComponent2 keys by the activity class.
 */
public interface HomeActivitySubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
