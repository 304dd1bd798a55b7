package unnamed;

import dagger.android.AndroidInjector;

/**
 * Adds no members to AndroidInjector; Factory likewise adds nothing to AndroidInjector.Factory.
 */
public interface Provider3 extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
