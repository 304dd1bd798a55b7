/*
 * Adds tracks to, removes tracks from, and reads the tracks of a playlist through the gateway. Add
 * and remove share one path: each track becomes a TrackIdParam, and a network-only request is
 * built with a playlist-specific converter and tag. executeRequest then runs the caller's before
 * hook, the request, the success hook and a mapper into the result type, in that order. Errors
 * while building come back as a failed Single instead of being thrown. Reading goes through a
 * cache-first request whose converter reports errors through a PermissionErrorHandler.
 */
package unnamed;

import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class PlaylistTracksRepository implements PlaylistRepository {
    private final AppComponents service;
    final RequestRunner runner;
    private final Gateway urlBuilder;

    public PlaylistTracksRepository(AppComponents service, RequestRunner runner, Gateway urlBuilder) {
        this.service = service;
        this.runner = runner;
        this.urlBuilder = urlBuilder;
    }

    public final Single<PlaylistResult> addTracks(UpdateTracksInPlaylistRequest request) {
        return this.buildAddRequest(request);
    }

    private Single<PlaylistResult> buildAddRequest(final UpdateTracksInPlaylistRequest request) {
        final String playlistId = request.getPlaylistId();

        try {
            // fromIterable and map run synchronously here, so blockingGet returns at once on the
            // caller's thread; 16 is only the list's starting capacity. A null track list or a
            // failing mapping throws and lands in the catch below.
            List<TrackIdParam> keys = Observable.fromIterable(request.getTracks()).map(this.trackKeyMapper()).toList(16).blockingGet();
            DataSource2<CachedResponse, PlaylistTrackCursorWrapper> converter = buildConverter(request, this.service, playlistId);
            RequestBuilder2<PlaylistTrackCursorWrapper> builder = RequestBuilder2.create(this.urlBuilder.addTracksToPlaylist(playlistId, keys, 1000), converter);
            // The builder stores false in the built request's tagged field.
            builder.enabled = false;
            builder.cachePolicy = CachePolicy.networkOnly();
            // For playlist "p42" the tag is "/addTracks_toPlaylist/p42".
            builder.tag = String.format("/addTracks_toPlaylist/%s", new Object[]{playlistId});
            final BaseRequest<PlaylistTrackCursorWrapper> rq = builder.build();
            Function<PlaylistTrackCursorWrapper, PlaylistResult> mapper = new Function<PlaylistTrackCursorWrapper, PlaylistResult>() {
                public final PlaylistResult apply(PlaylistTrackCursorWrapper track) {
                    return (new AddTracksToPlaylistAnswer.Builder()).setId(playlistId).setTrack(track).setTracks(request.getTracks()).build();
                }
            };
            // Both hooks receive the playlist id. The mapper pairs the decoded cursor with the
            // original track list.
            return this.executeRequest(playlistId, rq, mapper, request.getExecuteBeforeTheRequest(), request.getExecuteOnSuccess());
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    public final Single<RemoveTracksFromPlaylistResult> removeTracks(UpdateTracksInPlaylistRequest request) {
        return this.buildRemoveRequest(request);
    }

    /**
     * Follows buildAddRequest step for step, with the remove URL and tag and a
     * RemoveTracksFromPlaylistAnswer as the result.
     */
    private Single<RemoveTracksFromPlaylistResult> buildRemoveRequest(final UpdateTracksInPlaylistRequest request) {
        final String playlistId = request.getPlaylistId();

        try {
            List<TrackIdParam> keys = Observable.fromIterable(request.getTracks()).map(this.trackKeyMapper()).toList(16).blockingGet();
            DataSource2<CachedResponse, PlaylistTrackCursorWrapper> converter = buildConverter(request, this.service, playlistId);
            RequestBuilder2<PlaylistTrackCursorWrapper> builder = RequestBuilder2.create(this.urlBuilder.removeTracksFromPlaylist(playlistId, keys, 1000), converter);
            builder.enabled = false;
            builder.cachePolicy = CachePolicy.networkOnly();
            builder.tag = String.format("/removeTracks_fromPlaylist/%s", new Object[]{playlistId});
            final BaseRequest<PlaylistTrackCursorWrapper> rq = builder.build();
            Function<PlaylistTrackCursorWrapper, RemoveTracksFromPlaylistResult> mapper = new Function<PlaylistTrackCursorWrapper, RemoveTracksFromPlaylistResult>() {
                public final RemoveTracksFromPlaylistResult apply(PlaylistTrackCursorWrapper track) {
                    return (new RemoveTracksFromPlaylistAnswer.Builder()).setPlaylistId(playlistId).setTracksCursor(track).setRemovedTracks(request.getTracks()).build();
                }
            };
            return this.executeRequest(playlistId, rq, mapper, request.getExecuteBeforeTheRequest(), request.getExecuteOnSuccess());
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    /**
     * Type "1" with id "123" becomes "-123", while "-123" is left as is and other types keep their
     * id. A null id of type "1" throws, which the callers turn into a failed Single.
     */
    private Function<Track3, TrackIdParam> trackKeyMapper() {
        return new Function<Track3, TrackIdParam>() {
            public final TrackIdParam apply(Track3 track) {
                String type = track.getTypeCode();
                String id = track.getSourceId();
                // Tracks of type "1" are sent with a negative id
                String formattedId = "1".equals(type) && !id.startsWith("-") ? "-" + id : id;
                return new TrackIdParam(formattedId, type);
            }
        };
    }

    /**
     * Nothing runs until the Single is subscribed. executeBefore runs first on the computation
     * scheduler, and if it throws the request never starts. singleOrError fails when the runner
     * emits no item or more than one. executeOnSuccess then runs on the io scheduler before the
     * mapper, so a failing hook replaces the result with an error.
     */
    private <T> Single<T> executeRequest(final String playlistId, final BaseRequest<PlaylistTrackCursorWrapper> request, final Function<PlaylistTrackCursorWrapper, T> resultMapper, final Consumer<String> executeBefore, final Consumer<String> executeOnSuccess) {
        return Observable.fromCallable(new Callable<Boolean>() {
            public final Boolean call() throws Exception {
                executeBefore.accept(playlistId);
                return Boolean.TRUE;
            }
        }).subscribeOn(Schedulers.computation()).flatMap(new Function<Boolean, Observable<PlaylistTrackCursorWrapper>>() {
            public final Observable<PlaylistTrackCursorWrapper> apply(Boolean aBoolean) {
                return runner.execute(request);
            }
        }).singleOrError().observeOn(Schedulers.io()).doOnSuccess(new Consumer<PlaylistTrackCursorWrapper>() {
            public final void accept(PlaylistTrackCursorWrapper track) throws Exception {
                executeOnSuccess.accept(playlistId);
            }
        }).map(resultMapper);
    }

    /**
     * The playlist id is tested against the request's favourite-playlist check, and the outcome is
     * passed to the factory along with the id. The check may throw, hence throws Exception.
     */
    private static DataSource2<CachedResponse, PlaylistTrackCursorWrapper> buildConverter(UpdateTracksInPlaylistRequest request, AppComponents service, String playlistId) throws Exception {
        return service.repository.createPlaylistSongsConverter(playlistId, request.getFavoritePlaylist().test(playlistId));
    }

    public final Observable<PlaylistTrackCursorWrapper> getTracks(String playlistId) {
        // Builds the gateway labels for this playlist, a songs converter, and an error handler
        // bound to the playlist DAO for this id, all fed into one GatewayConverter.
        NetworkLabels musicRequest = this.urlBuilder.removePlaylistTrack(playlistId, 1600);
        ConverterFactory converterFactory = this.service.repository;
        TrackForPlaylistConverter.TrackForPlaylistConverterFactory tracksConverterBuilder = converterFactory.createSongsConverterBuilder(playlistId, true);
        PermissionErrorHandler errorHandler = new PermissionErrorHandler(converterFactory.cacheDatabase.playlistDao, playlistId);
        ObjectMapperProvider objectMapper = converterFactory.objectMapper;
        DataSource2<CachedResponse, PlaylistTrackCursorWrapper> cursorWrapper = new GatewayConverters.GatewayConverter(tracksConverterBuilder, objectMapper, errorHandler);
        RequestBuilder2<PlaylistTrackCursorWrapper> builder = RequestBuilder2.create(musicRequest, cursorWrapper);
        builder.enabled = false;
        // Unlike add and remove, this read uses the cache-first policy and returns the runner's
        // stream without reducing it to a single item.
        builder.cachePolicy = CachePolicy.forceCacheFirst();
        BaseRequest<PlaylistTrackCursorWrapper> build = builder.build();
        return this.runner.execute(build);
    }
}
