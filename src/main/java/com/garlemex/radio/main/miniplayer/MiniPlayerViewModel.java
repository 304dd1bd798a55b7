package com.garlemex.radio.main.miniplayer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Album2;
import unnamed.LiveEventSubscriber;
import unnamed.LivePlayingPresenter;
import unnamed.MiniPlayerState;
import unnamed.PlayState;
import unnamed.PlayableTrack;
import unnamed.StreamRequest;
import unnamed.Track2;
import unnamed.Track4;
import unnamed.UserManager;

/**
 * The mini player's state: the station and track the presenter reports, with the heart read from
 * the user's favourites. Play/stop and the heart go back to the presenter and the user manager.
 */
public final class MiniPlayerViewModel extends ViewModel {
    /** Cover of the hidden mini player, when no station is loaded. */
    private static final StreamRequest NO_COVER = new Album2.AlbumBuilder().build();

    final LivePlayingPresenter liveStreamingPlayer;
    final UserManager userManager;
    private final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<MiniPlayerState> state = new MutableLiveData<>();

    public MiniPlayerViewModel(LivePlayingPresenter liveStreamingPlayer, UserManager userManager) {
        Intrinsics.checkParameterIsNotNull(liveStreamingPlayer, "liveStreamingPlayer");
        Intrinsics.checkParameterIsNotNull(userManager, "userManager");
        this.liveStreamingPlayer = liveStreamingPlayer;
        this.userManager = userManager;
        disposables.add(liveStreamingPlayer.playingData
                .switchMap(new Function<LivePlayingPresenter.PlayingData, Observable<MiniPlayerState>>() {
                    @Override
                    public Observable<MiniPlayerState> apply(LivePlayingPresenter.PlayingData data) {
                        return toState(data);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MiniPlayerState>() {
                    @Override
                    public void accept(MiniPlayerState miniPlayerState) {
                        state.setValue(miniPlayerState);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The presenter's stream ends only with the app; nothing to show.
                    }
                }));
    }

    private Observable<MiniPlayerState> toState(LivePlayingPresenter.PlayingData data) {
        final Album2 station = data.liveStreamingData;
        final Track4 track = data.currentPlayingTrack;
        final PlayState playState = data.playingState;
        // The song on air: the player's row of it (TrackMapper) keeps the song id as its album id, as
        // LiveEventSubscriber.isLastItemEqual reads it; a live station's own row is no song.
        final String trackId = track != null && !track.isStreaming() && track.getAlbumId() != null ? track.getAlbumId() : "";
        // The song as LiveEventSubscriber builds it from the now-playing event: what the heart stores.
        final PlayableTrack song = trackId.length() == 0 ? null : (PlayableTrack) LiveEventSubscriber.fillTrackInfo(
                new Track2(track.getTypeCode(), trackId, null), track.getTitle(), track.getMediaUrl(), track.getArtistName(), Boolean.FALSE);
        return userManager.isTrackInPlaylist(trackId)
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem(Boolean.FALSE)
                .map(new Function<Boolean, MiniPlayerState>() {
                    @Override
                    public MiniPlayerState apply(Boolean favorite) {
                        return new MiniPlayerState(
                                station != null,
                                song,
                                station != null && station.getAlbumName() != null ? station.getAlbumName() : "",
                                track != null && track.getTitle() != null ? track.getTitle() : "",
                                track != null && track.getArtistName() != null ? track.getArtistName() : "",
                                trackId,
                                station != null ? station : NO_COVER,
                                playState,
                                favorite.booleanValue());
                    }
                })
                .toObservable();
    }

    /**
     * Stops a playing station, starts it again otherwise.
     */
    public final void onPlayClicked() {
        MiniPlayerState current = state.getValue();
        if (current != null && current.playingState == PlayState.PLAYING) {
            liveStreamingPlayer.stopPlayer();
        } else {
            liveStreamingPlayer.resumePlayer();
        }
    }

    /**
     * Adds the current track to the favourites, or removes it; the heart follows at once.
     */
    public final void onLikeClicked() {
        final MiniPlayerState current = state.getValue();
        if (current == null || current.trackId.length() == 0) {
            return;
        }
        final boolean favorite = !current.favorite;
        disposables.add(userManager.addOrRemoveTrack(current, favorite)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        MiniPlayerState latest = state.getValue();
                        if (latest != null && latest.trackId.equals(current.trackId)) {
                            state.setValue(new MiniPlayerState(latest.visible, latest.playableTrack, latest.stationName, latest.trackName,
                                    latest.artistName, latest.trackId, latest.cover, latest.playingState, favorite));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The heart stays as it was.
                    }
                }));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }

    /**
     * Builds the mini player's view model, whatever modelClass names.
     */
    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        private final LivePlayingPresenter liveStreamingPlayer;
        private final UserManager userManager;

        public ViewModelFactory(LivePlayingPresenter liveStreamingPlayer, UserManager userManager) {
            Intrinsics.checkParameterIsNotNull(liveStreamingPlayer, "liveStreamingPlayer");
            Intrinsics.checkParameterIsNotNull(userManager, "userManager");
            this.liveStreamingPlayer = liveStreamingPlayer;
            this.userManager = userManager;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
            return (T) new MiniPlayerViewModel(liveStreamingPlayer, userManager);
        }
    }
}
