/*
 * Callable that savePlaylist defers. Each call writes the playlist through the playlist DAO, with
 * the second argument true, and returns an already completed Completable.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.plugins.RxJavaPlugins;
import kotlin.jvm.internal.Intrinsics;
import lombok.SneakyThrows;

final class PlaylistSaver<V> implements Callable {

    final UserManager userManager;
    final Playlist playlist;

    @Override
    @SneakyThrows
    public final Completable call() {
        // This runs on whichever thread subscribes, because the deferred callable is invoked at
        // subscription. Any exception escapes through SneakyThrows and becomes the deferred
        // Completable's error.
        CacheOpenHelper dbHelper = userManager.spongeController.getCacheService();
        Intrinsics.checkExpressionValueIsNotNull(dbHelper, "spongeController.dzDatabaseHelper");
        dbHelper.getPlaylistDao().insertEntity(playlist, true);
        return RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
    }

    PlaylistSaver(UserManager userManager, Playlist playlist){
        this.userManager = userManager;
        this.playlist = playlist;
    }
}
