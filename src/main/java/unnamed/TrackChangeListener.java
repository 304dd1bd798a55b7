/*
 * A session listener that ignores every track it receives; a null track throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class TrackChangeListener implements PlaybackTracker.SessionListener
{
    TrackChangeListener() {}

    @Override
    public final void accept(Track4 track) {
        Intrinsics.checkParameterIsNotNull(track, "track");
    }
}
