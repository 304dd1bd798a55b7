package unnamed;

import dagger.android.AndroidInjector;

/**
 * Injector of ProfileActivity; Builder is the factory that AppComponent2 keys by the activity class.
 */
public interface ProfileActivitySubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
