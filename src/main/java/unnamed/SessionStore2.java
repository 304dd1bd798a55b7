/*
 * Keeps at most one pending log item in preferences as three string values under fixed keys. write
 * overwrites them, peek rebuilds a StoredSession from them, and flush removes all three.
 * PlaybackTracker uses this to keep a snapshot until it is sent.
 */
package unnamed;

public final class SessionStore2 implements LogSink {
    private final PrefsBuilder prefs;
    private final Clock2 tracker;

    public SessionStore2(PrefsBuilder prefs, Clock2 tracker) {
        this.prefs = prefs;
        this.tracker = tracker;
    }

    @Override
    public final void write(LogItem item) {
        this.tracker.getCurrentTime();
        // The long payload (getPayload true) goes to the second key and the short one to the
        // third; peek maps them back in the same order.
        this.prefs.putValue("kol293avl02", item.getChannel()).putValue("kol5govadil", item.getPayload(true)).putValue("kol26askz95", item.getPayload(false));
    }

    @Override
    public final void flush() {
        this.prefs.removeValue("kol293avl02").removeValue("kol5govadil").removeValue("kol26askz95");
    }

    @Override
    public final LogItem peek() {
        String channel = this.prefs.getValue("kol293avl02");
        String session = this.prefs.getValue("kol5govadil");
        String fallback = this.prefs.getValue("kol26askz95");
        // An item is returned if any one of the three values exists; the others may be null.
        if ((channel == null) && (session == null) && (fallback == null)) {
            return null;
        }
        return new StoredSession(channel, session, fallback);
    }

    /**
     * Read-only item from peek; getPayload(true) gives the second stored value and false gives the
     * third.
     */
    static final class StoredSession implements LogItem {
        private final String id;
        private final String primary;
        private final String secondary;

        private StoredSession(String id, String primary, String secondary) {
            this.id = id;
            this.primary = primary;
            this.secondary = secondary;
        }

        @Override
        public final String getChannel() {
            return this.id;
        }

        @Override
        public final String getPayload(boolean useLong) {
            if (useLong) {
                return this.primary;
            }
            return this.secondary;
        }
    }
}
