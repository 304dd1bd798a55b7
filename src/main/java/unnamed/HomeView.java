package unnamed;
import dagger.android.AndroidInjector;

/**
 * Declares no members beyond those of djx and djx.a.
 */
public interface HomeView extends AndroidInjector {
    public interface Callbacks extends AndroidInjector.Factory {

    }
}
