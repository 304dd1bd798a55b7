/*
 * Loads the most-played station list from the repository and publishes it as LiveData while the
 * lifecycle owner is started. A PublishSubject works as a reload trigger that switches to a fresh
 * repository fetch each time it emits. onStart subscribes to the shared stream and then fires the
 * trigger. Every subscription goes into one CompositeDisposable that onStop clears, so starts and
 * stops must alternate.
 */
package com.garlemex.radio.main.station.mostplayed;

import java.util.List;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Lifecycle;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.collections.EmptyList;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.functions.Function;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import unnamed.LivePlayingPresenter;
import unnamed.LiveStreamRepository;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import unnamed.Album2;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public final class MostPlayedStationsViewModel extends ViewModel implements LifecycleObserver {

    private final LiveStreamRepository liveStreamRepository;
    /** The no-op consumer the fragment hangs on its play result. */
    public static final NoOpConsumer NoOpConsumer = com.garlemex.radio.main.station.mostplayed.NoOpConsumer.INSTANCE;

    public final LivePlayingPresenter liveStreamingPlayer;

    public final MutableLiveData<List<Album2>> stations;

    private final Observable<List<Album2>> stationsObservable;
    /**
     * Holds the shared upstream subscription and each onStart subscription; clear() disposes them
     * but keeps the container usable for the next start.
     */
    private final CompositeDisposable disposable;
    private final PublishSubject<Object> subject;

    /**
     * Static accessors let the constructor's anonymous classes read private fields through the
     * enclosing instance.
     */
    public static final LiveStreamRepository getLiveStreamRepository(MostPlayedStationsViewModel model) {
        return model.liveStreamRepository;
    }

    public static final CompositeDisposable getDisposable(MostPlayedStationsViewModel model) {
        return model.disposable;
    }

    public MostPlayedStationsViewModel(LivePlayingPresenter liveStreamingPlayer, LiveStreamRepository liveStreamRepository) {
        super();

        this.liveStreamingPlayer = liveStreamingPlayer;
        this.liveStreamRepository = liveStreamRepository;

        this.stations = new MutableLiveData<List<Album2>>();
        this.disposable = new CompositeDisposable();

        subject = PublishSubject.create();
        stationsObservable = subject
                .switchMap(new Function() {
                    @Override
                    public final Object apply(Object it) {
                        return getLiveStreamRepository(MostPlayedStationsViewModel.this).getPopularStations().toObservable();
                    }
                })
                .share().doOnSubscribe(new Consumer() {
                    @Override
                    public final void accept(Object it) {
                        Disposable disposable = (Disposable) it;
                        DisposableKt.addTo(disposable, getDisposable(MostPlayedStationsViewModel.this));
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // The empty list goes out first, so observers see an empty station list at once until the
        // fetch answers.
        Disposable subscription = stationsObservable.startWithArray(
                (List) EmptyList.INSTANCE)
                .observeOn(Schedulers.io())
                .subscribe(
                        (Consumer) new Consumer() {
                            @Override
                            public final void accept(Object it) {
                                List stations = (List) it;
                                // Items arrive on an io thread, so postValue hands them to the
                                // main thread, where LiveData requires setValue to run.
                                MostPlayedStationsViewModel.this.stations.postValue(stations);
                            }
                        },
                        (Consumer) StartErrorConsumer.INSTANCE
                );

        // Added so onStop disposes it; an error instead ends it through StartErrorConsumer,
        // leaving the last posted list.
        DisposableKt.addTo(subscription, disposable);

        // The trigger must come after subscribe: a PublishSubject does not replay, so an earlier
        // emission would be lost and nothing would load.
        subject.onNext(new Object());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        disposable.clear();
    }

    public static final class ViewModelFactory implements ViewModelProvider.Factory {

        private final LivePlayingPresenter liveStreamingPlayer;
        private final LiveStreamRepository liveStreamRepository;

        public ViewModelFactory(LivePlayingPresenter liveStreamingPlayer, LiveStreamRepository liveStreamRepository) {
            super();

            this.liveStreamingPlayer = liveStreamingPlayer;
            this.liveStreamRepository = liveStreamRepository;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new MostPlayedStationsViewModel(liveStreamingPlayer, liveStreamRepository);
        }
    }
}
