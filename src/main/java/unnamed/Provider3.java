package unnamed;

import dagger.android.AndroidInjector;

/**
 * Adds no members to djx; Factory likewise adds nothing to djx.a.
 */
public interface Provider3 extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
