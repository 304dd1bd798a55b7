/*
 * View model that loads the stations of a chosen genre and folds each result into SubmitUiModel
 * state. selectGenre pushes an id into a PublishSubject; each id switches to a new StationApi
 * request, cancelling the previous one. scan starts from the loading model and combines each
 * result with the prior state through SubmitUiModel.reduce, and replay(1) hands the latest state
 * to every new subscriber. The chain connects on its first subscriber and is torn down in
 * onCleared.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.subjects.PublishSubject;

public final class StationsByGenreViewModel extends ViewModel {
    private final CompositeDisposable disposables;
    private final StationApi repository;
    final LivePlayingPresenter liveStreamingPlayer;
    /**
     * Ids sent before the first subscription are dropped by the subject.
     */
    private final PublishSubject<Integer> genreIdSubject;
    /**
     * The same stream object as observable.
     */
    final Observable<SubmitUiModel<List<Album2>>> stations;
    /** The stations as the fragment reads them. */
    final Observable<SubmitUiModel<List<Album2>>> observable;

    public static final StationApi getRepository(StationsByGenreViewModel viewModel) {
        return viewModel.repository;
    }

    public static final CompositeDisposable getDisposables(StationsByGenreViewModel viewModel) {
        return viewModel.disposables;
    }

    public StationsByGenreViewModel(StationApi repository, LivePlayingPresenter liveStreamingPlayer) {
        super();
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(liveStreamingPlayer, "liveStreamingPlayer");
        this.repository = repository;
        this.liveStreamingPlayer = liveStreamingPlayer;
        this.disposables = new CompositeDisposable();
        PublishSubject<Integer> publishSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(publishSubject, "PublishSubject.create()");
        this.genreIdSubject = publishSubject;

        // Each selected genre id switches to a fresh station request, reduced into a UI model.
        Observable proxy = this.genreIdSubject.switchMap(new Function() {
            @Override
            public final Object apply(Object value) {
                Integer genreId = (Integer)value;
                // onErrorReturn sits inside switchMap, so a failed request becomes an error model
                // and the outer stream keeps listening for ids.
                return StationsByGenreViewModel.getRepository(StationsByGenreViewModel.this).fetchStations(genreId).map(SubmitUiModel.successMapper()).onErrorReturn(SubmitUiModel.errorMapper());
            }
        }).scan(SubmitUiModel.loading(), SubmitUiModel.reduce()).replay(1).autoConnect(1, new Consumer() {
            @Override
            public final void accept(Object value) {
                Disposable it = (Disposable)value;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // Keeping the connection lets onCleared cancel a running request; subscribers
                // leaving do not disconnect it.
                DisposableKt.addTo(it, StationsByGenreViewModel.getDisposables(StationsByGenreViewModel.this));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(proxy, "proxy\n                .s\u2026 { it.addTo(disposable) }");
        this.stations = proxy;
        this.observable = proxy;
    }

    @Override
    public void onCleared() {
        this.disposables.clear();
        super.onCleared();
    }

    public final void selectGenre(Integer genreId) {
        PublishSubject<Integer> subject = this.genreIdSubject;
        // The subject cannot carry null, so a null id is sent as -1: selectGenre(null) sends -1,
        // selectGenre(7) sends 7.
        int id;
        if(genreId != null) {
            id = genreId.intValue();
        } else {
            id = -1;
        }
        subject.onNext(Integer.valueOf(id));
    }


    public static final class Factory implements ViewModelProvider.Factory {
        private final StationApi repository;
        private final LivePlayingPresenter liveStreamingPlayer;

        public Factory(StationApi repository, LivePlayingPresenter liveStreamingPlayer) {
            Intrinsics.checkParameterIsNotNull(repository, "repository");
            Intrinsics.checkParameterIsNotNull(liveStreamingPlayer, "liveStreamingPlayer");
            this.repository = repository;
            this.liveStreamingPlayer = liveStreamingPlayer;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
            // modelClass is not checked; every request yields a StationsByGenreViewModel sharing
            // the factory's repository and player.
            return (T) new StationsByGenreViewModel(this.repository, this.liveStreamingPlayer);
        }
    }
}
