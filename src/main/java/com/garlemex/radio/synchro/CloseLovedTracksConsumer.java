/*
 * Closes the cursor wrapper of the refreshed remote tracks after its count is reported and before
 * the value is mapped to the playlist id.
 */
package com.garlemex.radio.synchro;

import unnamed.PlaylistTrackCursorWrapper;
import io.reactivex.functions.Consumer;

final class CloseLovedTracksConsumer<T> implements Consumer<PlaylistTrackCursorWrapper> {
    public static final CloseLovedTracksConsumer INSTANCE = new CloseLovedTracksConsumer();

    @Override
    public final void accept(PlaylistTrackCursorWrapper it) {
        it.close();
    }

}
