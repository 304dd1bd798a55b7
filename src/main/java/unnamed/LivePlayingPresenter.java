/*
 * Publishes the current live playback state as a replayed stream and switches between live
 * stations. Each value pushed into updateSubject reads the player's status, active track and
 * container id. When a container id exists, the station is fetched and emitted in PlayingData;
 * otherwise PlayingData carries a null station. The constructor connects the stream, registers on
 * the EventBus and sends the first update, and queue events push later ones. switchLiveStream
 * either resumes a station that is already loaded or fetches the new one and hands it to the
 * player, posting LiveErrorEvent on failure.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.subjects.BehaviorSubject;

public final class LivePlayingPresenter
{
    final StationApi        liveStreamRepository;
    final Player             playerController;
    final EventBus                    eventBus;
    /**
     * Any string pushed here triggers a recompute; the value is only null-checked, so "" serves as
     * a plain tick.
     */
    public final BehaviorSubject<String>     updateSubject;

    /**
     * LivePlayingData is an Observable containing current live stream and playing state
     */
    public final Observable<PlayingData> playingData;
    /**
     * Holds the Disposable of the replay connection; disposing it stops updates for every
     * subscriber of playingData.
     */
    private final Disposable               subscription;

    /**
     * An immutable snapshot of play state, station and track; the station and track may be null,
     * the state may not.
     */
    public static final class PlayingData
   {
         public final PlayState playingState;
         public final Album2 liveStreamingData;
         public final Track4 currentPlayingTrack;

         public PlayingData(PlayState state, Album2 currentRadio, Track4 track) {
            Intrinsics.checkParameterIsNotNull(state, "playingState");
            playingState = state;
            liveStreamingData = currentRadio;
            currentPlayingTrack = track;
        }

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                if (o instanceof PlayingData) {
                    PlayingData other = (PlayingData) o;
                    if (Intrinsics.areEqual(playingState, other.playingState)
                            && Intrinsics.areEqual(liveStreamingData, other.liveStreamingData)
                            && Intrinsics.areEqual(currentPlayingTrack, other.currentPlayingTrack)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            PlayState state = playingState;
            // This is the usual 31-multiplier hash, with 0 standing in for null fields; for
            // example, field hashes 1, 2 and 3 give (1*31 + 2)*31 + 3 = 1026.
            int result = (state != null ? state.hashCode() : 0) * 31;
            Album2 streamData = liveStreamingData;
            result = (result + (streamData != null ? streamData.hashCode() : 0)) * 31;
            Track4 track = currentPlayingTrack;
            return result + (track != null ? track.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "PlayingData(playingState=" + playingState + ", liveStreamingData=" + liveStreamingData
                    + ", currentPlayingTrack=" + currentPlayingTrack + ")";
        }
    }

    public LivePlayingPresenter(StationApi FetchLiveStreamDataRepository, Player playerController, EventBus eventBus) {
        Intrinsics.checkParameterIsNotNull(FetchLiveStreamDataRepository, "fetchLiveStreamDataRepository");
        Intrinsics.checkParameterIsNotNull(playerController, "playerController");
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        this.liveStreamRepository = FetchLiveStreamDataRepository;
        this.playerController = playerController;
        this.eventBus = eventBus;

        updateSubject = BehaviorSubject.create();

        // switchMap drops a pending station fetch when a newer update arrives, so a slow fetch
        // cannot overwrite a newer state; replay(1) keeps the latest PlayingData for late
        // subscribers.
        ConnectableObservable connectableObservable = updateSubject
           .switchMap(new Function() {
                @Override
                public final Object apply(Object o) {
                    Intrinsics.checkParameterIsNotNull((String) o, "it");
                    PlayState playState;

                    // Status codes 5, 6 and 9 map to PLAYING, 2 and 3 to LOADING, and every other
                    // code to STOPPED; for example, status 3 yields LOADING.
                    switch (playerController.getStatus())
                    {
                        case 5:
                        case 6:
                        case 9:
                            playState = PlayState.PLAYING;
                            break;

                        case 2: // Fall through
                        case 3:
                            playState = PlayState.LOADING;
                            break;

                        default:
                            playState = PlayState.STOPPED;
                            break;
                    }

                    // The container id is read through getError; when it is null, no station is
                    // fetched and the snapshot's station is null.
                    TrackContainerId containerId = playerController.getError();
                    Track4 currentTrack = playerController.getActiveItem();

                    if(containerId == null) {
                        return Observable.just(new PlayingData(playState, null, currentTrack));
                    }

                    // The id is read a second time and checked; if this read is null, the check
                    // throws inside switchMap and the playingData stream ends with that error.
                    TrackContainerId lastTrackContainerId = playerController.getError();

                    Intrinsics.checkExpressionValueIsNotNull(lastTrackContainerId, "playerController.lastTrackContainerId");

                    String liveStreamId = lastTrackContainerId.getContentId();

                    Intrinsics.checkExpressionValueIsNotNull(liveStreamId, "liveStreamId");

                    // The play state and track are captured before the fetch, so the emitted
                    // snapshot pairs the fetched station with the player state at request time.
                    return liveStreamRepository.fetchStation(liveStreamId)
                            .map(new Function() {
                                @Override
                                public final Object apply(Object o) {
                                    Album2 liveStreamData = (Album2) o;
                                    Intrinsics.checkParameterIsNotNull(liveStreamData, "it");
                                    return new PlayingData(playState, liveStreamData, currentTrack);
                                }
                            })
                            .doOnError(new Consumer() {
                                @Override
                                public final void accept(Object o) {
                                }
                            })
                            .onErrorReturn(new Function() {
                                @Override
                                public final Object apply(Object o) {
                                    // A failed fetch still emits a snapshot with a null station,
                                    // so fetch failures never end the playingData stream.
                                    Throwable it = (Throwable) o;
                                    Intrinsics.checkParameterIsNotNull(it, "it");
                                    return new PlayingData(playState, null, currentTrack);
                                }
                            }).toObservable();
                }
            }).replay(1);

        Intrinsics.checkExpressionValueIsNotNull(connectableObservable, "updateSubject\n          \u2026               .replay(1)");

        playingData = (Observable) connectableObservable;

        // Connecting starts the upstream at once, so updates are computed even before anyone
        // subscribes, and replay(1) holds the latest result for later subscribers.
        Disposable connect = ((ConnectableObservable) playingData).connect();

        Intrinsics.checkExpressionValueIsNotNull(connect, "observable.connect()");
        subscription = connect;
        // Registration lets the two @Subscribe methods below receive queue events on the main
        // thread and push refreshes.
        eventBus.register(this);

        // Do first update immediately
        updateSubject.onNext("");
    }

    /**
     * Switch radio stream given a new live stream information and get the live stream result
     */
    public final Single<Boolean> switchLiveStream(final Album2 liveStreamingData) {

        Intrinsics.checkParameterIsNotNull(liveStreamingData, "liveStreamingData");

        TrackContainerId containerId = playerController.getError();
        // With no container loaded, the current id is null.
        String liveStreamId = containerId != null ? containerId.getContentId() : null;

        // A station whose getCoverUrl matches the loaded content id is only resumed, with no
        // fetch, and the Single emits true. If no container is loaded and getCoverUrl is null,
        // both sides are null, they compare equal, and this branch also runs.
        if (Intrinsics.areEqual((Object) liveStreamId, (Object) liveStreamingData.getCoverUrl())) {
            // The user wants to restart a stream already loaded
            resumePlayer();
            Single<Boolean> result = Single.just(Boolean.TRUE);
            Intrinsics.checkExpressionValueIsNotNull(result, "Single.just(true)");
            return result;
        }

        // getCoverUrl serves as the station id here; if it is null while a container is loaded,
        // the check throws before any fetch.
        liveStreamId = liveStreamingData.getCoverUrl();
        Intrinsics.checkExpressionValueIsNotNull(liveStreamId, "liveStreamingData.id()");

        // observeOn moves the map to the main thread, so setCallback on the player runs there, and
        // the Single emits true once the station is handed over.
        Single<Boolean> observable = liveStreamRepository.fetchStation(liveStreamId).observeOn(AndroidSchedulers.mainThread())
                .map(new Function() {
                    @Override
                    public final Object apply(Object o) {
                        Album2 liveStreamData = (Album2) o;
                        Intrinsics.checkParameterIsNotNull(liveStreamData, "it");
                        playerController.setCallback(liveStreamData);
                        return true;
                    }
                }).onErrorReturn(new Function() {
                    @Override
                    public final Object apply(Object o) {
                        // Errors from the fetch or from setCallback both land here: a
                        // LiveErrorEvent is posted and the Single emits false instead of failing,
                        // so callers never receive onError.
                        Throwable throwable = (Throwable) o;
                        Intrinsics.checkParameterIsNotNull(throwable, "it");

                        eventBus.post(new LiveErrorEvent(throwable));

                        return false;
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(observable, "fetchLiveStreamDataRepos\u2026lse\n                    }");

        return observable;
    }

    /**
     * The screens' play: switchLiveStream as an Observable of one result.
     */
    public final Observable<Boolean> play(Album2 liveStreamingData) {
        return switchLiveStream(liveStreamingData).toObservable();
    }

    public final void stopPlayer() {
        playerController.skipToPrevious();
    }

    public final void resumePlayer() {
        // switchLiveStream also calls this when the requested station is already loaded.
        playerController.rewind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(QueueTrackEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Every QueueTrackEvent triggers a full refresh, including a station fetch when a
        // container is loaded.
        updateSubject.onNext("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(QueueListEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Queue list events in any state other than 2 are ignored.
        if (event.getState() == 2) {
            // Force the update to get the right "isPlaying" value
            updateSubject.onNext("");
        }
    }
}
