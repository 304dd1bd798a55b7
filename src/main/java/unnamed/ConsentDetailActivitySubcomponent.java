package unnamed;

import dagger.android.AndroidInjector;

/**
 * Injector of ConsentDetailActivity; Builder is the factory that AppComponent2 keys by the activity class.
 */
public interface ConsentDetailActivitySubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
