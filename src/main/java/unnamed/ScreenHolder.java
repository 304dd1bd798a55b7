/*
 * Keeps one process-wide ScreenHolder that records the most recent screen name passed to
 * trackScreen.
 */
package unnamed;

public final class ScreenHolder
{
    public static final Companion Companion = new Companion((byte) 0);

    private static ScreenHolder instance;

    /** Name of the screen shown last, as given to trackScreen. */
    public volatile String currentScreen;

    /**
     * Creates the instance lazily under the class lock, so concurrent first calls all get the same
     * object.
     */
    public static synchronized ScreenHolder getInstance(android.content.Context context) {
        if (instance == null) {
            instance = new ScreenHolder();
        }
        return instance;
    }

    public final void trackScreen(String screenName) {
        this.currentScreen = screenName;
    }

    public static final class Companion
    {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
