/*
 * Publishes the recently played stations as LiveData while the lifecycle owner is started. A
 * PublishSubject triggers reloads, each switching to a new repository fetch through a shared
 * stream. onStart subscribes first and then emits the trigger. onStop clears the
 * CompositeDisposable that holds every subscription, so the next onStart starts over from the same
 * observable.
 */
package com.garlemex.radio.main.station.recent;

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

public final class RecentStationsViewModel extends ViewModel implements LifecycleObserver {
    private final LiveStreamRepository liveStreamRepository;
    /** The no-op consumer the fragment hangs on its play result. */
    public static final NoOpConsumer NoOpConsumer = com.garlemex.radio.main.station.recent.NoOpConsumer.INSTANCE;
    public final LivePlayingPresenter liveStreamingPlayer;
    public final MutableLiveData<List<Album2>> stations = new MutableLiveData<>();
    private final Observable<List<Album2>> stationsObservable;
    /**
     * Collects upstream and onStart subscriptions alike; clear() in onStop disposes them and
     * leaves it reusable.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final PublishSubject<Object> subject = PublishSubject.create();

    public static final LiveStreamRepository getLiveStreamRepository(RecentStationsViewModel model) {
        return model.liveStreamRepository;
    }

    public static final CompositeDisposable getDisposable(RecentStationsViewModel model) {
        return model.disposable;
    }

    public RecentStationsViewModel(LivePlayingPresenter livePlayingPresenter, LiveStreamRepository liveStreamRepository2) {
        this.liveStreamingPlayer = livePlayingPresenter;
        this.liveStreamRepository = liveStreamRepository2;

        // switchMap abandons a fetch still in progress once a newer trigger arrives, so only the
        // latest result is delivered.
        stationsObservable = subject
                .switchMap(new Function() {
                    @Override
                    public Object apply(Object obj) {
                        return liveStreamRepository.getRecentStations().toObservable();
                    }
                })
                .share()
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) {
                        Disposable disposable = (Disposable) obj;
                        // Each subscription to the shared chain is filed here too, so onStop also
                        // cancels any running fetch.
                        DisposableKt.addTo(disposable, RecentStationsViewModel.this.disposable);
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // Starting with an empty list shows an empty station list right away, before the
        // repository responds.
        Disposable subscription = stationsObservable
                .startWithArray((List) EmptyList.INSTANCE)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) {
                        List<Album2> stationsValue = (List<Album2>) obj;
                        // Delivery happens on an io thread, which is why postValue is used instead
                        // of setValue.
                        stations.postValue(stationsValue);
                    }
                }, StartErrorConsumer.INSTANCE);
        // Tracked so onStop disposes it; an error ends it quietly through StartErrorConsumer,
        // keeping the last list.
        DisposableKt.addTo(subscription, disposable);

        // Fired after subscribing, because the subject keeps no past emissions and an earlier
        // trigger would load nothing.
        subject.onNext(new Object());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        disposable.clear();
    }

    /**
     * Creates the view model with both dependencies, whatever class the provider asks for.
     */
    public final static class ViewModelFactory implements ViewModelProvider.Factory {
        private final LiveStreamRepository liveStreamRepository;
        private final LivePlayingPresenter liveStreamingPlayer;

        public ViewModelFactory(LivePlayingPresenter livePlayingPresenter, LiveStreamRepository liveStreamRepository2) {
            this.liveStreamingPlayer = livePlayingPresenter;
            this.liveStreamRepository = liveStreamRepository2;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> cls) {
            return (T) new RecentStationsViewModel(this.liveStreamingPlayer, this.liveStreamRepository);
        }
    }
}
