package unnamed;

/**
 * Holds the current remote message and its track details.
 */
public class RemoteMessageHolder {

    /** Class name for logging. */
    private static final String TAG = RemoteMessageHolder.class.getCanonicalName();

    private static RemoteMessageHolder instance = null;

    public  String contextId;
    public  RemoteMessage message = null;
    public String trackTitle = "";
    public String artistName = "";
    public String albumName = "";
    public boolean ready = false;

    /** private constructor: singleton pattern. */
    private RemoteMessageHolder() {
    }

    /**
     *
     * @return The single instance of RemoteMessageHolder.
     */
    public static RemoteMessageHolder getInstance() {
        // Created lazily on the first call and then shared. The public fields are seen and changed
        // by every caller.
        if (instance == null) {
            RemoteMessageHolder.instance = new RemoteMessageHolder();
        }
        return instance;
    }

}
