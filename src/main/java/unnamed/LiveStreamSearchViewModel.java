package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Search view model
 *
 */
public final class LiveStreamSearchViewModel extends kz {
    /** Stations search repository */
    private final StationQueryApi liveStreamDataRepository;

    /** Live player presenter */
    final LivePlayingPresenter liveStreamingPlayer;

    /** Current search query */
    String currentQuery;

    /** List of disposables */
    private final dpm disposables;

    /** Query subject */
    private dvu<String> querySubject;

    /** Observable of search results */
    final dow<SubmitUiModel<List<Album2>>> searchResults;

    /**
     * Static accessor so the anonymous mapper in the constructor can reach the private repository
     * field.
     */
    public static final StationQueryApi getLiveStreamDataRepository(LiveStreamSearchViewModel viewModel) {
        return viewModel.liveStreamDataRepository;
    }

    /**
     * Static accessor used by the subscription callback to record each subscription for disposal.
     */
    public static final dpm getDisposables(LiveStreamSearchViewModel viewModel) {
        return viewModel.disposables;
    }

    /**
     * Both dependencies must be non-null. They are checked before any field is assigned.
     */
    public LiveStreamSearchViewModel(StationQueryApi searchLiveStreamDataRepository, LivePlayingPresenter liveStreamingPlayer) {
        Intrinsics.checkParameterIsNotNull(searchLiveStreamDataRepository, "searchLiveStreamDataRepository");
        Intrinsics.checkParameterIsNotNull(liveStreamingPlayer, "liveStreamingPlayer");
        this.liveStreamDataRepository = searchLiveStreamDataRepository;
        this.liveStreamingPlayer = liveStreamingPlayer;
        // Starts empty, so currentQuery is never null before the first search call.
        this.currentQuery = "";
        this.disposables = new dpm();
        dvu<String> queryBehaviorSubject = dvu.a();
        Intrinsics.checkExpressionValueIsNotNull(queryBehaviorSubject, "BehaviorSubject.create()");
        this.querySubject = queryBehaviorSubject;
        // Each query becomes its own repository request. Results go through successMapper, d()
        // adds a loading model, and errors go through errorMapper. The resulting models are then
        // folded with SubmitUiModel.reduce(), seeded with a loading model.
        dow uiModelStream = querySubject.f(new dpx() {
            @Override
            public final Object apply(Object o) {
                String str = (String) o;
                Intrinsics.checkParameterIsNotNull(str, "textQuery");
                return getLiveStreamDataRepository(LiveStreamSearchViewModel.this).a(str).c(SubmitUiModel.successMapper()).d(SubmitUiModel.loading()).e(SubmitUiModel.errorMapper());
            }
        }).a(SubmitUiModel.loading(), SubmitUiModel.reduce());
        // Every model passes through this selector. Loading models are not held back; other states
        // wait.
        dpx function = SearchDebounceSelector.INSTANCE;
        dqg.a(function, "debounceSelector is null");
        // Each subscription is added to disposables so onCleared can end it.
        dow stream = dvr.a(new dsm(uiModelStream, function)).f().e(new dpw() {
            @Override
            public final void accept(Object o) {
                dpn disposable = (dpn) o;
                LiveStreamSearchViewModel.getDisposables(LiveStreamSearchViewModel.this).a(disposable);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(stream, "requestSubject.switchMap\u20261) { disposable.add(it) }");
        this.searchResults = stream;
    }

    /**
     * The text is stored before it is emitted, so currentQuery already holds the new query when
     * the stream reacts.
     */
    public final void search(String textQuery) {
        Intrinsics.checkParameterIsNotNull(textQuery, "textQuery");
        this.currentQuery = textQuery;
        this.querySubject.b_(textQuery);
    }

    @Override
    public final void onCleared() {
        // The subscriptions are disposed before the base class is cleared.
        this.disposables.c();
        super.onCleared();
    }

    /**
     * Live Stream Search view model factory
     *
     */
    public static final class Factory implements la.b {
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
        public final <T extends kz> T a(Class<T> modelClass) {
            Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
            // Builds a new view model on every call. The cast assumes modelClass is
            // LiveStreamSearchViewModel or a supertype.
            return (T) new LiveStreamSearchViewModel(searchRepository, liveStreamingPlayer);
        }
    }
}
