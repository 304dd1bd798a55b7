package unnamed;

import java.util.List;

/**
 * Holds stations for the selected genre, starting from a loading state and reducing each fetch
 * result into a SubmitUiModel.
 */
public final class StationsByGenreViewModel extends kz {
    private final dpm disposables;
    private final StationApi repository;
    final LivePlayingPresenter liveStreamingPlayer;
    private final dvv<Integer> genreIdSubject;
    final dow<SubmitUiModel<List<Album2>>> stations;

    /**
     * Static accessors used by the anonymous callbacks in the constructor.
     */
    public static final StationApi getRepository(StationsByGenreViewModel viewModel) {
        return viewModel.repository;
    }

    public static final dpm getDisposables(StationsByGenreViewModel viewModel) {
        return viewModel.disposables;
    }

    public StationsByGenreViewModel(StationApi repository, LivePlayingPresenter liveStreamingPlayer) {
        super();
        dyd.b(repository, "repository");
        dyd.b(liveStreamingPlayer, "liveStreamingPlayer");
        this.repository = repository;
        this.liveStreamingPlayer = liveStreamingPlayer;
        this.disposables = new dpm();
        dvv<Integer> publishSubject = dvv.a();
        dyd.a(publishSubject, "PublishSubject.create()");
        this.genreIdSubject = publishSubject;

        // Each selected genre id switches to a fresh station request, reduced into a UI model.
        dow proxy = this.genreIdSubject.f(new dpx() {
            @Override
            public final Object apply(Object value) {
                Integer genreId = (Integer)value;
                // Both the success and the error of one fetch pass through SubmitUiModel mappers
                // before the reduce step.
                return StationsByGenreViewModel.getRepository(StationsByGenreViewModel.this).fetchStations(genreId).c(SubmitUiModel.successMapper()).e(SubmitUiModel.errorMapper());
            }
        }).a(SubmitUiModel.loading(), SubmitUiModel.reduce()).f().e(new dpw() {
            @Override
            public final void accept(Object value) {
                // Each handle received here joins disposables, so onCleared releases it.
                dpn it = (dpn)value;
                dyd.a(it, "it");
                dvs.a(it, StationsByGenreViewModel.getDisposables(StationsByGenreViewModel.this));
            }
        });
        dyd.a(proxy, "proxy\n                .s\u2026 { it.addTo(disposable) }");
        this.stations = proxy;
    }

    @Override
    public void onCleared() {
        // Clears what the stream added to disposables before the base cleanup runs.
        this.disposables.c();
        super.onCleared();
    }

    public final void selectGenre(Integer genreId) {
        // A null id is sent on as -1, so fetchStations never receives null.
        dvv<Integer> subject = this.genreIdSubject;
        int id;
        if(genreId != null) {
            id = genreId.intValue();
        } else {
            id = -1;
        }
        subject.b_(Integer.valueOf(id));
    }


    /**
     * Always builds a new StationsByGenreViewModel from the held repository and player, whatever
     * modelClass names.
     */
    public static final class Factory implements la.b {
        private final StationApi repository;
        private final LivePlayingPresenter liveStreamingPlayer;

        public Factory(StationApi repository, LivePlayingPresenter liveStreamingPlayer) {
            dyd.b(repository, "repository");
            dyd.b(liveStreamingPlayer, "liveStreamingPlayer");
            this.repository = repository;
            this.liveStreamingPlayer = liveStreamingPlayer;
        }

        @Override
        public <T extends kz> T a(Class<T> modelClass) {
            dyd.b(modelClass, "modelClass");
            return (T) new StationsByGenreViewModel(this.repository, this.liveStreamingPlayer);
        }
    }
}
