package unnamed;
import dagger.android.AndroidInjector;

/**
 * Declares no members beyond those of AndroidInjector and AndroidInjector.Factory.
 */
public interface HomeView extends AndroidInjector {
    public interface Callbacks extends AndroidInjector.Factory {

    }
}
