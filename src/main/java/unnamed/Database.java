package unnamed;

/**
 * The repeat mode of the audio queue, a small code (0 when repeat is off). It is stored in the
 * queue settings as the text of toString, and read back with the String constructor.
 */
public final class Database {
    public final byte mode;

    public Database() {
        this((byte) 0);
    }

    public Database(byte mode) {
        this.mode = mode;
    }

    public Database(String stored) {
        this(Byte.parseByte(stored));
    }

    @Override
    public final String toString() {
        return String.valueOf(mode);
    }

    /** The mode as remote controls show it (RemoteMessage.priority). */
    public final int getPriority() {
        return mode;
    }

    private static final java.util.concurrent.ConcurrentHashMap<Byte, Database> MODES = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * The one instance of a mode, as stored (toString): QueueChangeObserver tells a change of
     * mode by comparing instances.
     */
    public static Database valueOf(String stored) {
        byte mode = stored == null ? 0 : Byte.parseByte(stored);
        Database known = MODES.get(mode);
        if (known == null) {
            MODES.putIfAbsent(mode, new Database(mode));
            known = MODES.get(mode);
        }
        return known;
    }
}
