package com.garlemex.radio.main.station.recent;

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
 * Publishes recently played stations. Each ON_START fetches them again, and ON_STOP hands the work
 * to the composite.
 */
public final class RecentStationsViewModel extends BaseViewModel implements LifecycleListener {
    private final LiveStreamRepository liveStreamRepository;
    public final LivePlayingPresenter liveStreamingPlayer;
    public final LiveValue<List<ResultPage>> stations = new LiveValue<>();
    private final StreamOps<List<ResultPage>> stationsObservable;
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final EventSubject<Object> subject = EventSubject.create();

    /**
     * Static accessors used by the anonymous callbacks.
     */
    public static final LiveStreamRepository getLiveStreamRepository(RecentStationsViewModel model) {
        return model.liveStreamRepository;
    }

    public static final CompositeDisposable getDisposable(RecentStationsViewModel model) {
        return model.disposable;
    }

    public RecentStationsViewModel(LivePlayingPresenter livePlayingPresenter, LiveStreamRepository liveStreamRepository2) {
        this.liveStreamingPlayer = livePlayingPresenter;
        this.liveStreamRepository = liveStreamRepository2;

        // One repository request per subject emission. share() gives all subscribers that single
        // request. doOnSubscribe adds the upstream subscription to the composite so onStop reaches
        // it.
        stationsObservable = subject
                .mapToStream(new Function() {
                    @Override
                    public Object apply(Object obj) {
                        return liveStreamRepository.getRecentStations().toStream();
                    }
                })
                .share()
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) {
                        Disposable disposable = (Disposable) obj;
                        DisposableExtensions.addTo(disposable, RecentStationsViewModel.this.disposable);
                    }
                });
    }

    @LifecycleCallback(event = ComponentLifecycle.Event.ON_START)
    public final void onStart() {
        // The empty list goes out first, so the UI drops stale stations at each start. Errors are
        // swallowed and leave stations as they are.
        Disposable subscription = stationsObservable
                .startWith((List) EmptyItems.INSTANCE)
                .observeOn(Schedulers.b())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) {
                        List<ResultPage> stationsValue = (List<ResultPage>) obj;
                        stations.setValue(stationsValue);
                    }
                }, StartErrorConsumer.INSTANCE);
        // The subscription must exist before onNext, or the triggered request would have no
        // subscriber.
        DisposableExtensions.addTo(subscription, disposable);

        subject.onNext(new Object());
    }

    @LifecycleCallback(event = ComponentLifecycle.Event.ON_STOP)
    public final void onStop() {
        disposable.c();
    }

    /**
     * Ignores cls. Every call builds a new RecentStationsViewModel with this factory's presenter
     * and repository.
     */
    public final static class ViewModelFactory implements ModelProvider.Factory {
        private final LiveStreamRepository liveStreamRepository;
        private final LivePlayingPresenter liveStreamingPlayer;

        public ViewModelFactory(LivePlayingPresenter livePlayingPresenter, LiveStreamRepository liveStreamRepository2) {
            this.liveStreamingPlayer = livePlayingPresenter;
            this.liveStreamRepository = liveStreamRepository2;
        }

        @Override
        public final <T extends BaseViewModel> T create(Class<T> cls) {
            return (T) new RecentStationsViewModel(this.liveStreamingPlayer, this.liveStreamRepository);
        }
    }
}
