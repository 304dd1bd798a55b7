package unnamed;

/**
 * STAND-IN. App.onCreate runs init() once the secret key is set and before the object graph is
 * built. The first commit holds no trace of the work done there and no other class depends on it,
 * so init() does nothing.
 */
public final class Setup {

    private Setup() {
    }

    public static void init() {
    }
}
