package com.garlemex.radio.main.station.mostplayed;

import java.util.List;

import unnamed.BaseViewModel;
import unnamed.ComponentLifecycle;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import unnamed.DisposableExtensions;
import unnamed.EmptyItems;
import unnamed.EventSubject;
import io.reactivex.functions.Function;
import unnamed.LifecycleCallback;
import unnamed.LifecycleListener;
import unnamed.LivePlayingPresenter;
import unnamed.LiveStreamRepository;
import unnamed.LiveValue;
import unnamed.ModelProvider;
import unnamed.ResultPage;
import io.reactivex.schedulers.Schedulers;
import unnamed.StreamOps;

/**
 * Publishes the most played stations. A new fetch starts on each ON_START, and the subscriptions
 * are handed to the composite in ON_STOP.
 */
public final class MostPlayedStationsViewModel extends BaseViewModel implements LifecycleListener {

    private final LiveStreamRepository liveStreamRepository;

    public final LivePlayingPresenter liveStreamingPlayer;

    public final LiveValue<List<ResultPage>> stations;

    private final StreamOps<List<ResultPage>> stationsObservable;
    private final CompositeDisposable disposable;
    private final EventSubject<Object> subject;

    /**
     * Accessors used by the anonymous callbacks below.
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

        this.stations = new LiveValue<List<ResultPage>>();
        this.disposable = new CompositeDisposable();

        subject = EventSubject.create();
        // Each subject emission starts a new repository request. share() lets every subscriber use
        // that one request. doOnSubscribe adds the upstream subscription to the composite so
        // onStop can reach it.
        stationsObservable = subject
                .mapToStream(new Function() {
                    @Override
                    public final Object apply(Object it) {
                        return getLiveStreamRepository(MostPlayedStationsViewModel.this).getMostPlayedStations().toStream();
                    }
                })
                .share().doOnSubscribe(new Consumer() {
                    @Override
                    public final void accept(Object it) {
                        Disposable disposable = (Disposable) it;
                        DisposableExtensions.addTo(disposable, getDisposable(MostPlayedStationsViewModel.this));
                    }
                });
    }

    @LifecycleCallback(event = ComponentLifecycle.Event.ON_START)
    public final void onStart() {
        // startWith pushes an empty list first, so stations is cleared at every start before
        // results arrive. Errors go to StartErrorConsumer and leave stations unchanged.
        Disposable subscription = stationsObservable.startWith(
                (List) EmptyItems.INSTANCE)
                .observeOn(Schedulers.b())
                .subscribe(
                        (Consumer) new Consumer() {
                            @Override
                            public final void accept(Object it) {
                                List stations = (List) it;
                                MostPlayedStationsViewModel.this.stations.setValue(stations);
                            }
                        },
                        (Consumer) StartErrorConsumer.INSTANCE
                );

        // Register the subscription before triggering, so the request started by onNext already
        // has a subscriber.
        DisposableExtensions.addTo(subscription, disposable);

        subject.onNext(new Object());
    }

    @LifecycleCallback(event = ComponentLifecycle.Event.ON_STOP)
    public final void onStop() {
        disposable.c();
    }

    /**
     * modelClass is never checked. Every call returns a new MostPlayedStationsViewModel sharing
     * this factory's presenter and repository.
     */
    public static final class ViewModelFactory implements ModelProvider.Factory {

        private final LivePlayingPresenter liveStreamingPlayer;
        private final LiveStreamRepository liveStreamRepository;

        public ViewModelFactory(LivePlayingPresenter liveStreamingPlayer, LiveStreamRepository liveStreamRepository) {
            super();

            this.liveStreamingPlayer = liveStreamingPlayer;
            this.liveStreamRepository = liveStreamRepository;
        }

        @Override
        public final <T extends BaseViewModel> T create(Class<T> modelClass) {
            return (T) new MostPlayedStationsViewModel(liveStreamingPlayer, liveStreamRepository);
        }
    }
}
