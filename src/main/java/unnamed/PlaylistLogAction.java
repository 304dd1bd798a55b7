/*
 * Completion action that savePlaylist subscribes with; it holds the playlist that was being saved.
 */
package unnamed;

import io.reactivex.functions.Action;

final class PlaylistLogAction implements Action {

    final Playlist playlist;

    @Override
    public final void run() {
        (new Object[1])[0] = playlist;
    }

    PlaylistLogAction(Playlist playlist) {
        this.playlist = playlist;
    }
}
