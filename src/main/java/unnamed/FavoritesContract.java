/*
 * Dagger injector contract whose nested Presenter extends the injector's factory interface.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface FavoritesContract extends AndroidInjector {
    interface Presenter extends AndroidInjector.Factory {
    }
}
