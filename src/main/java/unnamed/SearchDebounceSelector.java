package unnamed;

import java.util.concurrent.TimeUnit;

/** Delays the next search result unless it is a loading state. */
final class SearchDebounceSelector<T, R> implements dpx {
    /**
     * The selector holds no state, so one shared instance serves every stream.
     */
    public static final SearchDebounceSelector INSTANCE = new SearchDebounceSelector();

    SearchDebounceSelector() {
    }

    @Override
    public final Object apply(Object obj) {
        SubmitUiModel uiModel = (SubmitUiModel) obj;
        dyd.b(uiModel, "uiModel");
        dow delay;
        // Loading models get a source that completes at once. Other models wait on a timed source
        // on the dvt.a() scheduler.
        if (uiModel.isLoading()) {
            delay = dvr.a(dst.a);
        } else {
            dow emptyObservable = dvr.a(dst.a);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            dpc scheduler = dvt.a();
            dqg.a(timeUnit, "unit is null");
            dqg.a(scheduler, "scheduler is null");
            delay = dvr.a(new dso(emptyObservable, timeUnit, scheduler));
        }
        return delay;
    }
}
