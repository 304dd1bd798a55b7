/*
 * View model that turns refresh requests into genre lists. refresh pushes a token into a
 * PublishSubject; each token starts a GenreRepository fetch, cancelling one still running, and the
 * last list is replayed to new subscribers. The chain connects on its first subscriber, and that
 * connection sits in a CompositeDisposable cleared in onCleared. Factory builds instances over one
 * repository.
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

public final class HomeViewModel extends ViewModel {
    /**
     * Hot source of refresh tokens; tokens sent before the stream connects are dropped.
     */
    private final PublishSubject<Object> refreshSubject;
    private final CompositeDisposable disposables;
    private final GenreRepository repository;
    /**
     * Shared by all subscribers: replay(1) gives a late one, such as a rebuilt fragment, the last
     * genre list at once.
     */
    final Observable<List<Genre2>> observable;

    public HomeViewModel(GenreRepository repository) {
        super();
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        PublishSubject<Object> publishSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(publishSubject, "PublishSubject.create()");
        this.refreshSubject = publishSubject;

        // Every refresh request switches to a new genre fetch.
        Observable proxy = this.refreshSubject.switchMap(new Function() {
            @Override
            public Object apply(Object it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return HomeViewModel.getRepository(HomeViewModel.this).fetchGenres().toObservable();
            }
        }).replay(1).autoConnect(1, new Consumer() {
            @Override
            public final void accept(Object value) {
                Disposable it = (Disposable)value;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // Keeping the connection here lets onCleared stop a running fetch; fragments
                // subscribing and leaving never disconnect it.
                DisposableKt.addTo(it, HomeViewModel.getDisposables(HomeViewModel.this));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(proxy, "proxy\n                .s\u2026 { it.addTo(disposable) }");
        this.observable = proxy;
    }

    public static final GenreRepository getRepository(HomeViewModel viewModel) {
        return viewModel.repository;
    }

    public static final CompositeDisposable getDisposables(HomeViewModel viewModel) {
        return viewModel.disposables;
    }

    @Override
    public void onCleared() {
        this.disposables.clear();
        super.onCleared();
    }

    public final void refresh() {
        // The token's value is ignored; only its arrival starts a fetch.
        this.refreshSubject.onNext(new Object());
    }


    public static final  class Factory implements ViewModelProvider.Factory {
        private final GenreRepository repository;

        public Factory(GenreRepository repository) {
            Intrinsics.checkParameterIsNotNull(repository, "repository");
            this.repository = repository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
            // modelClass is not checked; every request yields a HomeViewModel over the factory's
            // repository.
            return (T) new HomeViewModel(this.repository);
        }
    }
}
