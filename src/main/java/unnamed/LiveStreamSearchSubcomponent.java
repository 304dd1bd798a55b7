/*
 * Dagger Android injector subcomponent whose Builder is an AndroidInjector.Factory.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface LiveStreamSearchSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
