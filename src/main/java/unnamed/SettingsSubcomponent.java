/*
 * Dagger Android injector subcomponent; instances come from its Builder, an
 * AndroidInjector.Factory.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface SettingsSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
