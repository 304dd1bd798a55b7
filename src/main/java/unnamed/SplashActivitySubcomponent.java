package unnamed;

import dagger.android.AndroidInjector;

/**
 * Injector of SplashActivity; Builder is the factory that AppComponent2 keys by the activity class.
 */
public interface SplashActivitySubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
