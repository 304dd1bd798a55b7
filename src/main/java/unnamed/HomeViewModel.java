package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the genre list; every refresh() switches to a new fetch.
 */
public final class HomeViewModel extends kz {
    private final dvv<Object> refreshSubject;
    private final dpm disposables;
    private final GenreRepository repository;
    final dow<List<Genre2>> observable;

    public HomeViewModel(GenreRepository repository) {
        super();
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
        this.disposables = new dpm();
        dvv<Object> publishSubject = dvv.a();
        Intrinsics.checkExpressionValueIsNotNull(publishSubject, "PublishSubject.create()");
        this.refreshSubject = publishSubject;

        // Every refresh request switches to a new genre fetch.
        dow proxy = this.refreshSubject.f(new dpx() {
            @Override
            public Object apply(Object it) {
                // The emitted value only triggers the fetch and is otherwise ignored.
                Intrinsics.checkParameterIsNotNull(it, "it");
                return HomeViewModel.getRepository(HomeViewModel.this).fetchGenres().c();
            }
        }).f().e(new dpw() {
            @Override
            public final void accept(Object value) {
                // Each handle received here joins disposables, so onCleared releases it.
                dpn it = (dpn)value;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                dvs.a(it, HomeViewModel.getDisposables(HomeViewModel.this));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(proxy, "proxy\n                .s\u2026 { it.addTo(disposable) }");
        this.observable = proxy;
    }

    public static final GenreRepository getRepository(HomeViewModel viewModel) {
        return viewModel.repository;
    }

    public static final dpm getDisposables(HomeViewModel viewModel) {
        return viewModel.disposables;
    }

    @Override
    public void onCleared() {
        // Clears what the stream added to disposables before the base cleanup runs.
        this.disposables.c();
        super.onCleared();
    }

    public final void refresh() {
        // A fresh Object is sent each time, so every call triggers its own fetch.
        this.refreshSubject.b_(new Object());
    }


    /**
     * Always builds a new HomeViewModel from the held repository, whatever modelClass names.
     */
    public static final  class Factory implements la.b {
        private final GenreRepository repository;

        public Factory(GenreRepository repository) {
            Intrinsics.checkParameterIsNotNull(repository, "repository");
            this.repository = repository;
        }

        @Override
        public <T extends kz> T a(Class<T> modelClass) {
            Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
            return (T) new HomeViewModel(this.repository);
        }
    }
}
