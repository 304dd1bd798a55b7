package unnamed;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableDelay;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Delays the next search result unless it is a loading state. */
final class SearchDebounceSelector<T, R> implements Function {
    /**
     * The selector holds no state, so one shared instance serves every stream.
     */
    public static final SearchDebounceSelector INSTANCE = new SearchDebounceSelector();

    /**
     * How long a result waits for a newer one (ms). The first commit's value was lost with the
     * delay's arguments; 300 ms is a typical type-ahead pause.
     */
    static final long DEBOUNCE_MS = 300L;

    SearchDebounceSelector() {
    }

    @Override
    public final Object apply(Object obj) {
        SubmitUiModel uiModel = (SubmitUiModel) obj;
        Intrinsics.checkParameterIsNotNull(uiModel, "uiModel");
        Observable delay;
        // Loading models get a source that completes at once. Other models wait on a timed source
        // on the Schedulers.computation() scheduler.
        if (uiModel.isLoading()) {
            delay = RxJavaPlugins.onAssembly(ObservableEmpty.INSTANCE);
        } else {
            Observable emptyObservable = RxJavaPlugins.onAssembly(ObservableEmpty.INSTANCE);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            Scheduler scheduler = Schedulers.computation();
            ObjectHelper.requireNonNull(timeUnit, "unit is null");
            ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            delay = RxJavaPlugins.onAssembly(new ObservableDelay(emptyObservable, DEBOUNCE_MS, timeUnit, scheduler, false));
        }
        return delay;
    }
}
