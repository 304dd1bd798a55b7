/*
 * Closes the playlist entry held by a sync result once its counts have been checked, as the
 * chain's last success step.
 */
package com.garlemex.radio.synchro;

import unnamed.PlaylistResult;
import io.reactivex.functions.Consumer;

final class CloseCursorConsumer<T> implements Consumer<PlaylistResult> {
    public static final CloseCursorConsumer INSTANCE = new CloseCursorConsumer();

    @Override
    public final void accept(PlaylistResult it) {
        it.getPlaylistEntry().close();
    }

}
