package unnamed;

import java.util.concurrent.Callable;

/**
 * Saves the playlist row when called and then returns an already completed completable, so the
 * write happens inside the supplier call itself.
 */
final class PlaylistSaver<V> implements Callable {

    final UserManager userManager;
    final Playlist playlist;

    @Override
    public final doj call() {
        CacheOpenHelper dbHelper = userManager.spongeController.getCacheService();
        dyd.a(dbHelper, "spongeController.dzDatabaseHelper");
        dbHelper.getPlaylistDao().save(playlist, true);
        return dvr.a(drd.a);
    }

    PlaylistSaver(UserManager userManager, Playlist playlist){
        this.userManager = userManager;
        this.playlist = playlist;
    }
}
