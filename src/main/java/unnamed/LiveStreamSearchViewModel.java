/*
 * Turns search queries into a stream of UI models holding station lists. search() pushes each
 * query into a BehaviorSubject; switchMap fetches stations for the newest query, emitting a
 * loading model first and mapping success or error into a SubmitUiModel. scan folds these into a
 * running model, a debounce holds back non-loading models briefly, and replay(1) with autoConnect
 * shares the latest model with every subscriber. The upstream subscription is added to the
 * CompositeDisposable and cut in onCleared.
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
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableDebounce;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Search view model
 *
 */
public final class LiveStreamSearchViewModel extends ViewModel {
    /** Stations search repository */
    private final StationQueryApi liveStreamDataRepository;

    /** Live player presenter */
    final LivePlayingPresenter liveStreamingPlayer;

    /** Current search query */
    String currentQuery;

    /** List of disposables */
    private final CompositeDisposable disposables;

    /** Query subject */
    private BehaviorSubject<String> querySubject;

    /** Observable of search results */
    final Observable<SubmitUiModel<List<Album2>>> searchResults;

    /** The search results as the fragment reads them. */
    final Observable<SubmitUiModel<List<Album2>>> observable;

    /**
     * Static accessor used by the switchMap function to reach the private repository.
     */
    public static final StationQueryApi getLiveStreamDataRepository(LiveStreamSearchViewModel viewModel) {
        return viewModel.liveStreamDataRepository;
    }

    /**
     * Static accessor used by the autoConnect callback to register the upstream subscription.
     */
    public static final CompositeDisposable getDisposables(LiveStreamSearchViewModel viewModel) {
        return viewModel.disposables;
    }

    public LiveStreamSearchViewModel(StationQueryApi searchLiveStreamDataRepository, LivePlayingPresenter liveStreamingPlayer) {
        Intrinsics.checkParameterIsNotNull(searchLiveStreamDataRepository, "searchLiveStreamDataRepository");
        Intrinsics.checkParameterIsNotNull(liveStreamingPlayer, "liveStreamingPlayer");
        this.liveStreamDataRepository = searchLiveStreamDataRepository;
        this.liveStreamingPlayer = liveStreamingPlayer;
        // Starts empty; search() overwrites it with each query before emitting it.
        this.currentQuery = "";
        this.disposables = new CompositeDisposable();
        BehaviorSubject<String> queryBehaviorSubject = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(queryBehaviorSubject, "BehaviorSubject.create()");
        this.querySubject = queryBehaviorSubject;
        // switchMap disposes the fetch for the previous query when a new one arrives, so only the
        // newest query's results are forwarded; scan then starts from a loading model and combines
        // each new model with the previous one through SubmitUiModel.reduce().
        Observable uiModelStream = querySubject.switchMap(new Function() {
            @Override
            public final Object apply(Object o) {
                String str = (String) o;
                Intrinsics.checkParameterIsNotNull(str, "textQuery");
                return getLiveStreamDataRepository(LiveStreamSearchViewModel.this).fetchStationsByQuery(str).map(SubmitUiModel.successMapper()).startWith(SubmitUiModel.loading()).onErrorReturn(SubmitUiModel.errorMapper());
            }
        }).scan(SubmitUiModel.loading(), SubmitUiModel.reduce());
        // The selector gives loading models a source that completes at once, so they pass straight
        // through, and holds other models on a timer; a newer model arriving before the timer ends
        // replaces the held one.
        Function function = SearchDebounceSelector.INSTANCE;
        ObjectHelper.requireNonNull(function, "debounceSelector is null");
        // replay(1) keeps the latest model for later subscribers; autoConnect(1) subscribes
        // upstream on the first subscriber and hands the connection Disposable to the callback,
        // which adds it to disposables so onCleared can stop the chain.
        Observable stream = RxJavaPlugins.onAssembly(new ObservableDebounce(uiModelStream, function)).replay(1).autoConnect(1, new Consumer() {
            @Override
            public final void accept(Object o) {
                Disposable disposable = (Disposable) o;
                LiveStreamSearchViewModel.getDisposables(LiveStreamSearchViewModel.this).add(disposable);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(stream, "requestSubject.switchMap\u20261) { disposable.add(it) }");
        this.searchResults = stream;
        // Both fields hold the same shared stream.
        this.observable = stream;
    }

    public final void search(String textQuery) {
        Intrinsics.checkParameterIsNotNull(textQuery, "textQuery");
        this.currentQuery = textQuery;
        // The subject keeps this query as its latest value; sending the same query again still
        // triggers a new fetch, as nothing filters repeats.
        this.querySubject.onNext(textQuery);
    }

    @Override
    public final void onCleared() {
        // Disposes the upstream connection added by autoConnect, which stops any fetch still in
        // flight.
        this.disposables.clear();
        super.onCleared();
    }

    /**
     * Live Stream Search view model factory
     *
     */
    public static final class Factory implements ViewModelProvider.Factory {
        /** Stations search repository */
        private final StationQueryApi searchRepository;

        /** Streaming player */
        private final LivePlayingPresenter liveStreamingPlayer;

        public Factory(StationQueryApi searchRepository, LivePlayingPresenter liveStreamingPlayer) {
            Intrinsics.checkParameterIsNotNull(searchRepository, "searchRepository");
            Intrinsics.checkParameterIsNotNull(liveStreamingPlayer, "liveStreamingPlayer");
            this.searchRepository = searchRepository;
            this.liveStreamingPlayer = liveStreamingPlayer;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
            // Builds a new view model on every call and casts it to T; modelClass is only
            // null-checked.
            return (T) new LiveStreamSearchViewModel(searchRepository, liveStreamingPlayer);
        }
    }
}
