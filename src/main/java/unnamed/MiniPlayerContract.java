/*
 * Dagger Android injector interface whose nested Actions type serves as its injector factory.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface MiniPlayerContract extends AndroidInjector {


    interface Actions extends AndroidInjector.Factory {
    }
}
