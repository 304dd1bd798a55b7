package unnamed;

import dagger.android.AndroidInjector;

/**
 * Injector of PromoDeezerActivity; Builder is the factory that AppComponent2 keys by the activity class.
 */
public interface PromoDeezerActivitySubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
