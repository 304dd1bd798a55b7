package unnamed;

/**
 * Only checks the track argument; has no other effect.
 */
public final class TrackChangeListener implements PlaybackTracker.SessionListener
{
    TrackChangeListener() {}

    @Override
    public final void accept(Track4 track) {
        dyd.b(track, "track");
    }
}
