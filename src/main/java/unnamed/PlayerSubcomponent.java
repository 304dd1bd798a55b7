package unnamed;

import dagger.android.AndroidInjector;

/**
 * Player subcomponent.
 *
 */

public interface PlayerSubcomponent extends AndroidInjector {
    //Builder
    interface Builder extends AndroidInjector.Factory {
    }
}
