package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
/**
 * Subscribes on the manager's subscription scheduler and observes on its observation scheduler
 */
final class ThreadSwitchMapper implements ObservableTransformer {

    final RequestObservable owner;

    ThreadSwitchMapper(RequestObservable owner) {
        this.owner = owner;
    }

    @Override
    public final ObservableSource apply(Observable streamOps) {
        // Subscription runs on the manager's RxSubscribe pool, and results are observed on the
        // scheduler built from the executor passed sixth to the manager's constructor.
        return streamOps.subscribeOn(owner.manager.cacheScheduler)
                .observeOn(owner.manager.convertScheduler);

    }
}
