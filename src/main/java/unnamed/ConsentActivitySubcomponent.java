package unnamed;

import dagger.android.AndroidInjector;

/**
 * Injector of ConsentActivity; Builder is the factory that AppComponent2 keys by the activity class.
 */
public interface ConsentActivitySubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
