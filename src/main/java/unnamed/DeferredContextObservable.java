/*
 * Singleton Kotlin function that maps a Context to an Observable built the way Observable.defer
 * builds one. The work sits in a callable made from the application context, so it runs on each
 * subscription rather than when this is invoked. The ObservableDefer passes through
 * RxJavaPlugins.onAssembly, so any installed assembly hooks apply to it.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;
import io.reactivex.Observable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableDefer;
import io.reactivex.plugins.RxJavaPlugins;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DeferredContextObservable extends Lambda implements Function1 {
    public static final DeferredContextObservable INSTANCE = new DeferredContextObservable();

    DeferredContextObservable() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        Intrinsics.checkParameterIsNotNull(context, "context");
        AppContextSupplier.ContextSupplier contextSupplier = AppContextSupplier.INSTANCE;
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The callable captures the application context instead of the context passed in.
        Context applicationContext = context.getApplicationContext();
        Callable callable = new AppContextSupplier.ContextSupplier.ContextCallable(applicationContext);
        ObjectHelper.requireNonNull(callable, "supplier is null");
        // Mirrors what Observable.defer does internally: a null-checked supplier wrapped in
        // ObservableDefer and passed through the assembly hook.
        Observable observable = RxJavaPlugins.onAssembly(new ObservableDefer(callable));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     \u2026ppContext))\n            }");
        return observable;
    }
}
