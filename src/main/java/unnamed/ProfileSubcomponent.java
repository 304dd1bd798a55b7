package unnamed;

import dagger.android.AndroidInjector;

public interface ProfileSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
