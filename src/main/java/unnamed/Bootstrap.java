package unnamed;

/**
 * STAND-IN. First step of the process, run from App's companion initializer before any other app
 * code. The first commit holds no trace of the work done there and no other class depends on it,
 * so start() does nothing.
 */
public final class Bootstrap {

    private Bootstrap() {
    }

    public static void start() {
    }
}
