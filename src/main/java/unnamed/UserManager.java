/*
 * Coordinates the current user and its playlist between the auth layer, the local cache database
 * and the remote playlist repository. Constructing it starts a background subscription: on each
 * auth session emission it clears cached data when there is no user session, then stores the
 * current user and current playlist. Sign-in, track add and remove, and playlist queries all
 * resolve the playlist through currentPlaylist, which picks an id according to isFakeUserId. They
 * then read or write through the cache helper's DAOs. Playlist saves and remote playlist updates
 * are started detached, so the Completables and Singles returned here finish with the local work
 * alone.
 */
package unnamed;

import android.database.Cursor;

import com.garlemex.core.gatewayapi.error.ApiException;

import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableToObservable;
import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

public final class UserManager {

    public final AuthController authController;
    /**
     * Source of the user id: its label becomes the User id, and isFakeUserId is evaluated on it.
     */
    public final Labeled userProvider;
    /**
     * Supplies the cache helper whose DAOs hold users, playlists and playlist tracks.
     */
    public final AppComponents spongeController;
    final PlaylistRepository playlistRepository;
    /**
     * Holds the user and API auth data that getCurrentUser and currentPlaylist read on every call.
     */
    private final AuthSession authSession;

    public UserManager(AuthController authController, Labeled userProvider,
                       AppComponents spongeController, PlaylistRepository playlistRepository, AuthSession authSession) {
        // All five collaborators must be non-null. The session subscription below is started
        // before the constructor returns and may use them at once.
        Intrinsics.checkParameterIsNotNull(authController, "authController");
        Intrinsics.checkParameterIsNotNull(userProvider, "userProvider");
        Intrinsics.checkParameterIsNotNull(spongeController, "spongeController");
        Intrinsics.checkParameterIsNotNull(playlistRepository, "playlistRepository");
        Intrinsics.checkParameterIsNotNull(authSession, "authSession");
        this.authController = authController;
        this.userProvider = userProvider;
        this.spongeController = spongeController;
        this.playlistRepository = playlistRepository;
        this.authSession = authSession;

        // Wipes the cache when the session has no user, then stores the current user
        this.authController.observeSession()
                .doOnNext(new Consumer() {

                    @Override
                    public final void accept(Object o) {
                        ApiSession apiSession = (ApiSession) o;
                        // Only sessions without a user session clear data. Cached entries are
                        // invalidated first, then ResetFlagsCallable runs inside one database
                        // transaction.
                        if (!apiSession.hasUserSession()) {
                            spongeController.getCacheService().invalidateAllEntries();
                            CacheOpenHelper dbHelper = spongeController.getCacheService();
                            Intrinsics.checkExpressionValueIsNotNull(dbHelper, "spongeController.dzDatabaseHelper");
                            Intrinsics.checkParameterIsNotNull(dbHelper, "receiver$0");
                            dbHelper.runInTransaction((TransactionCallable) new ResetFlagsCallable(dbHelper));
                        }
                    }
                })
                .flatMap(new Function() {
                    @Override
                    public final Object apply(Object o) {
                        // Every session, with or without a user, triggers a user save built from
                        // the current auth data. The Completable is converted to an Observable,
                        // using its fused form when it offers one, so flatMap can merge it.
                        Intrinsics.checkParameterIsNotNull((ApiSession) o, "it");
                        Completable completable = saveUser(getCurrentUser());
                        if (completable instanceof FuseToObservable)
                            return ((FuseToObservable)completable).fuseToObservable();
                        return RxJavaPlugins.onAssembly(new CompletableToObservable(completable));
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Builds a new User from the auth session on each call. Name and picture come from the user
     * auth data, and country comes from the same source, falling back to the API country when the
     * user country is null. The id is the user provider's label.
     */
    public final User getCurrentUser() {
        User user = new User();
        user.setName(authSession.getUserAuthData().blogName);
        user.setPicture(authSession.getUserAuthData().userPicture);
        String country = authSession.getUserAuthData().userCountry;
        if (country == null) country = authSession.getApiAuthData().apiCountry;
        user.setCountry(country);
        user.setId(userProvider.getLabel());
        return user;
    }

    /**
     * Returns a cold Completable: nothing is written until subscription, and each subscription
     * writes again.
     */
    public final Completable saveUser(final User user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        Completable saveCompletable = Completable.create((CompletableOnSubscribe)new CompletableOnSubscribe() {
            @Override
            public final void subscribe(CompletableEmitter it) throws Exception {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // The user is written through the user DAO, then the current playlist is saved.
                // savePlaylist inserts during its own subscribe call, so the playlist write
                // happens before onComplete, but any failure there is dropped rather than reported
                // here. An exception from the user insert becomes this Completable's error.
                CacheOpenHelper dbHelper = spongeController.getCacheService();
                Intrinsics.checkExpressionValueIsNotNull(dbHelper, "spongeController.dzDatabaseHelper");
                dbHelper.getUserDao().insertEntity(user, true);
                savePlaylist(UserManager.this, currentPlaylist());
                (new Object[1])[0] = user;
                it.onComplete();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(saveCompletable, "Completable.create {\n   \u2026it.onComplete()\n        }");
        return saveCompletable;
    }

    /**
     * Signs in through the auth interface and maps the AuthResult: an error result becomes
     * SignInFailureState, and any other result becomes SignInIdleState.
     */
    public final Single<AuthState> signIn(final SignInMethod method) {
        Intrinsics.checkParameterIsNotNull(method, "method");
        AuthController controller = authController;
        Intrinsics.checkParameterIsNotNull(method, "signInMethod");
        Single single = controller.authInterface.signIn(method).flatMap(new Function() {

            @Override
            public final Object apply(Object o) throws Exception {
                AuthResult result = (AuthResult) o;
                Intrinsics.checkParameterIsNotNull(result, "result");
                // The current user and playlist are written before the result is checked, so they
                // are stored even for a failed sign-in.
                User user = getCurrentUser();
                CacheOpenHelper dbHelper = spongeController.getCacheService();
                Intrinsics.checkExpressionValueIsNotNull(dbHelper, "spongeController.dzDatabaseHelper");
                dbHelper.getUserDao().insertEntity(user, true);
                savePlaylist(UserManager.this, currentPlaylist());
                (new Object[1])[0] = user;
                // An error result logs out first, then picks a reason: INVALID_CREDENTIALS when
                // findCause yields an ApiException carrying InvalidCredentialsError,
                // NETWORK_FAILURE for network errors, and UNKNOWN otherwise.
                if (result.isError()) {
                    authController.logout();
                    ApiException e = result.getError().findCause(ApiException.class);
                    SignInFailureState.SignInFailureReason reason;
                    reasonFound: {
                        if (e != null) {
                            reason = e.getApiError() instanceof InvalidCredentialsError ? SignInFailureState.SignInFailureReason.INVALID_CREDENTIALS : null;
                            if (reason != null) {
                                break reasonFound;
                            }
                        }

                        if (result.getError().isNetworkFailureError()) {
                            reason = SignInFailureState.SignInFailureReason.NETWORK_FAILURE;
                        } else {
                            reason = SignInFailureState.SignInFailureReason.UNKNOWN;
                        }
                    }
                    Single failed = Single.just(new SignInFailureState(method, reason));
                    Intrinsics.checkExpressionValueIsNotNull(failed, "Single.just(SignInFailed…     })\n                )");
                    return failed;
                }

                // SignInIdleState is the success signal that SignUpResultMapper tests for.
                Single success = Single.just(new SignInIdleState());
                Intrinsics.checkExpressionValueIsNotNull(success, "Single.just(SignInSuccess())");
                return success;
            }
        }).doOnError(new Consumer() {
            @Override
            public final void accept(Object it) {
                authController.logout();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "authController.login(met…tUser()\n                }");
        return single;
    }

    /**
     * Returns a new Playlist that holds only an id: fakePlaylistId of the user provider when
     * isFakeUserId is true, otherwise the default playlist id from the user auth data.
     */
    final Playlist currentPlaylist(){
        Playlist playlist;
        if(FakeIdsKt.isFakeUserId(userProvider)){
            playlist = new Playlist();
            playlist.setId(FakeIdsKt.fakePlaylistId(userProvider));
        }else {
            playlist = new Playlist();
            playlist.setId(authSession.getUserAuthData().defaultPlaylistId);
        }
        return playlist;
    }

    /**
     * Returns an observable query over the current playlist's tracks, newest first. The
     * playlist-track table T is inner-joined with the track table V on their id columns, filtered
     * by playlist id and ordered by added time descending. Only the playlist-track table name is
     * passed as the table set to observeQuery.
     */
    public final SourceObservable<Cursor> queryPlaylistTracks() {
        String playlistId = currentPlaylist().getId();
        // A null playlist id is replaced with an empty string, so the bound argument is never
        // null.
        if(playlistId==null) playlistId="";
        CacheOpenHelper helper = spongeController.getCacheService();
        Intrinsics.checkExpressionValueIsNotNull(helper, "spongeController.dzDatabaseHelper");
        PlaylistTrackTable playlistHelper = helper.getUserPlaylistDao();
        Intrinsics.checkExpressionValueIsNotNull(playlistHelper, "spongeController.dzDatab…elper.trackForPlaylistDao");
        String playlistTableName = playlistHelper.getTableName();
        helper = spongeController.getCacheService();
        Intrinsics.checkExpressionValueIsNotNull(helper, "spongeController.dzDatabaseHelper");
        TrackTable trackDao = helper.getTrackDao();
        Intrinsics.checkExpressionValueIsNotNull(trackDao, "spongeController.dzDatabaseHelper.trackDao");
        String trackTableName = trackDao.getTableName();
        Column2 idColumnTrackForPlay = PlaylistTrackTable.Columns.id;
        Intrinsics.checkExpressionValueIsNotNull(idColumnTrackForPlay, "TrackForPlaylistDao.Columns.ID");
        String playlistTrackIdName = idColumnTrackForPlay.getName();
        Column2 columnTrack = TrackTable.Columns.id;
        Intrinsics.checkExpressionValueIsNotNull(columnTrack, "TrackDao.Columns.ID");
        String trackIdName = columnTrack.getName();
        Column2 columnPlayId = PlaylistTrackTable.Columns.playlistId;
        Intrinsics.checkExpressionValueIsNotNull(columnPlayId, "TrackForPlaylistDao.Columns.PLAYLIST_ID");
        String columnName = columnPlayId.getName();
        Column2 addedTimeColumn = PlaylistTrackTable.Columns.addedTime;
        Intrinsics.checkExpressionValueIsNotNull(addedTimeColumn, "TrackForPlaylistDao.Columns.ADDED_TIME");
        // Only the playlist id is bound as a parameter; table and column names come from the DAOs
        // and column constants and are concatenated into the text.
        String sql = "SELECT DISTINCT * FROM " + playlistTableName + " T  INNER JOIN " + trackTableName + " V  on T." + playlistTrackIdName
                + " = V." + trackIdName + "  WHERE " + columnName + " = ? ORDER BY " + addedTimeColumn.getName() + " DESC";
        helper = spongeController.getCacheService();
        String[] args = new String[]{playlistId};
        String[] tables = new String[1];
        CacheOpenHelper tableHelper = spongeController.getCacheService();

        Intrinsics.checkExpressionValueIsNotNull(tableHelper, "spongeController.dzDatabaseHelper");
        PlaylistTrackTable tableDao = tableHelper.getUserPlaylistDao();
        Intrinsics.checkExpressionValueIsNotNull(tableDao, "spongeController.dzDatab…elper.trackForPlaylistDao");
        tables[0] = tableDao.getTableName();
        SourceObservable<Cursor> sourceObservable = helper.observeQuery(sql, args, tables);
        Intrinsics.checkExpressionValueIsNotNull(sourceObservable, "spongeController.dzDatab…ForPlaylistDao.tablename)");
        return sourceObservable;
    }


    /**
     * Defers the lookup to subscription time, so each subscriber resolves the current playlist id
     * then and reads the stored playlist by that id.
     */
    public final Single<Playlist> getCurrentPlaylistSingle() {
        Single single = Single.defer((Callable)(new Callable() {
            @Override
            public final Object call() {
                Playlist playlist = currentPlaylist();
                (new Object[1])[0] = playlist;
                CacheOpenHelper dbHelper = spongeController.getCacheService();
                Intrinsics.checkExpressionValueIsNotNull(dbHelper, "spongeController.dzDatabaseHelper");
                Playlist stored = (Playlist)dbHelper.getPlaylistDao().findById(playlist.getId());
                // If nothing is stored under the id, a freshly constructed Playlist is emitted
                // instead of the id-only one from currentPlaylist, so the Single never emits null.
                return Single.just(stored == null ? new Playlist() : stored);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.defer {\n         \u2026 ?: Playlist())\n        }");
        return single;
    }

    /**
     * Adds the track in data to the current playlist when imFavorite is true, or removes it when
     * false. The local cache is updated inside the returned Completable for fake and real users
     * alike. When isFakeUserId is false, a matching remote request is also started, but it runs
     * detached: the Completable does not wait for it, and its errors are dropped.
     */
    public final Completable addOrRemoveTrack(final MiniPlayerState data, final boolean imFavorite) {
        Intrinsics.checkParameterIsNotNull(data, "data");

        // The MiniPlayerState constructor guarantees trackId is non-null; an empty id completes at
        // once with no database or network work.
        if (data.trackId.length() == 0) {
            Completable complete = RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(complete, "Completable.complete()");
            return complete;
        } else {
            Single<Playlist> playlistSingle = getCurrentPlaylistSingle();
            Function playlistMapper = (Function) (new Function() {
                @Override
                public final Object apply(Object item) {
                    Playlist list = (Playlist) item;
                    Intrinsics.checkParameterIsNotNull(list, "it");

                    // The row is filled from data. Title, image and artist come from playableTrack
                    // when it is present and are null otherwise. The added time is the current
                    // wall-clock time in milliseconds, which queryPlaylistTracks orders by.
                    TrackForPlaylist track = new TrackForPlaylist();
                    track.setId(data.trackId);
                    PlayableTrack playable = data.playableTrack;
                    track.setTitle(playable != null ? playable.getTitle() : null);
                    playable = data.playableTrack;
                    track.setMd5Image(playable != null ? playable.getMd5Image() : null);
                    playable = data.playableTrack;
                    track.setArtistName(playable != null ? playable.getArtistName() : null);
                    track.setAddedTime(System.currentTimeMillis());
                    long result;
                    // Adding marks the row favourite, ties it to the loaded playlist's id and
                    // inserts it with the second argument true.
                    if (imFavorite) {
                        track.setFavourite(imFavorite);
                        track.setPlaylistId(list.getId());
                        CacheOpenHelper dbHelper = spongeController.getCacheService();
                        Intrinsics.checkExpressionValueIsNotNull(dbHelper, "spongeController.dzDatabaseHelper");
                        result = dbHelper.getUserPlaylistDao().insertEntity(track, true);
                    } else {
                        // Removing deletes the rows that match both the id column and the
                        // playlist-id column, using two bound arguments.
                        CacheOpenHelper helper = spongeController.getCacheService();
                        Intrinsics.checkExpressionValueIsNotNull(helper, "spongeController.dzDatabaseHelper");
                        PlaylistTrackTable dao = helper.getUserPlaylistDao();
                        Column2 column = PlaylistTrackTable.Columns.id;
                        Intrinsics.checkExpressionValueIsNotNull(column, "TrackForPlaylistDao.Columns.ID");
                        String idName = column.getName();
                        column = PlaylistTrackTable.Columns.playlistId;

                        Intrinsics.checkExpressionValueIsNotNull(column, "TrackForPlaylistDao.Columns.PLAYLIST_ID");

                        result = dao.deleteWhere(idName + " = ? AND " + column.getName() + " = ?", track.getTitle(), list.getId());
                    }

                    (new Object[1])[0] = result;
                    // The loaded playlist is passed on so the next stage can build the remote
                    // request from its id.
                    return Observable.just(list);
                }
            });

            Observable playlistMaybe = playlistSingle.toObservable().flatMap(playlistMapper);
            Function playlistAction = (Function) (new Function() {

                @Override
                public final Object apply(Object item) {
                    Playlist playlist = (Playlist) item;
                    Intrinsics.checkParameterIsNotNull(playlist, "it");
                    // Fake users are only kept locally
                    if (!FakeIdsKt.isFakeUserId(userProvider)) {
                        // The request carries the playlist id, a one-element list holding
                        // data.playableTrack, and AcceptAllPredicate as its filter. A null
                        // playlist id throws NullPointerException before any request is built.
                        UpdateTracksInPlaylistRequest.Builder optionsBuilder = UpdateTracksInPlaylistRequest.builder();
                        String playlistId = playlist.getId();
                        if (playlistId == null) {
                            Intrinsics.throwNpe();
                        }

                        optionsBuilder = optionsBuilder.playlistId(playlistId);
                        optionsBuilder = optionsBuilder.tracks(CollectionsKt.listOf(data.playableTrack));
                        UpdateTracksInPlaylistRequest options = optionsBuilder.trackFilter((Predicate) AcceptAllPredicate.INSTANCE).build();
                        Single request;
                        if (imFavorite) {
                            request = playlistRepository.addTracks(options);
                            Intrinsics.checkExpressionValueIsNotNull(request, "playlistRepository.addTr…ToPlaylistSingle(options)");
                        } else {
                            request = playlistRepository.removeTracks(options);
                            Intrinsics.checkExpressionValueIsNotNull(request, "playlistRepository.remov…omPlaylistSingle(options)");
                        }
                        // The request is subscribed here rather than returned. Results reach
                        // PlaylistResultLogger on an io thread, errors reach
                        // PlaylistIgnoreConsumer, and this stage returns an already completed
                        // Completable.
                        request.observeOn(Schedulers.io()).subscribe((Consumer) PlaylistResultLogger.INSTANCE,
                                (Consumer) PlaylistIgnoreConsumer.INSTANCE);
                    }
                    return RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
                }
            });

            ObjectHelper.requireNonNull(playlistAction, "mapper is null");
            // Errors are not delayed, so a failure in the local write or the null-id exception
            // above fails the returned Completable.
            Completable completable = RxJavaPlugins.onAssembly(new ObservableFlatMapCompletableCompletable(playlistMaybe, playlistAction, false));
            Intrinsics.checkExpressionValueIsNotNull(completable, "currentPlaylist().flatMa…able.complete()\n        }");
            return completable;
        }
    }

    /**
     * Resolves the current playlist id at subscription time and emits true when the playlist-track
     * DAO holds a row keyed by the track id and that playlist id. An empty track id emits false
     * without touching the database.
     */
    public final Single<Boolean> isTrackInPlaylist(final String trackId) {
        Intrinsics.checkParameterIsNotNull(trackId, "trackId");
        Single single = Single.defer((Callable)(new Callable() {
            @Override
            public final Object call() {
                TrackForPlaylist trackForPlaylist = null;

                if (trackId.length() > 0) {
                    CacheOpenHelper dbHelper = spongeController.getCacheService();
                    Intrinsics.checkExpressionValueIsNotNull(dbHelper, "spongeController.dzDatabaseHelper");
                    PlaylistTrackTable playlistDao = dbHelper.getUserPlaylistDao();
                    trackForPlaylist = (TrackForPlaylist) playlistDao.findById(new LinkKey<>(trackId, currentPlaylist().getId()));
                }
                return Single.just(Boolean.valueOf(trackForPlaylist != null));
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.defer {\n         \u2026aylist != null)\n        }");
        return single;
    }

    /**
     * Starts a detached save of the playlist through PlaylistSaver and returns nothing. The
     * deferred callable runs inside subscribe, so the insert happens on the calling thread before
     * this method returns. observeOn moves only the completion, handled by PlaylistLogAction, and
     * any error, dropped by NoOpConsumer, onto an io thread.
     */
    public static final void savePlaylist(UserManager userManager, Playlist playlist) {
        Callable callable = (Callable) (new PlaylistSaver<Object>(userManager, playlist));
        ObjectHelper.requireNonNull(callable, "completableSupplier");
        RxJavaPlugins.onAssembly(new CompletableDefer(callable)).observeOn(Schedulers.io()).subscribe((Action) (new PlaylistLogAction(playlist)), (Consumer) NoOpConsumer.INSTANCE);
    }
}
