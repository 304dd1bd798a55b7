package unnamed;

import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Subscribes with a success callback only, as rxkotlin's subscribeBy(onSuccess = ...) does: an
 * error goes to RxJavaPlugins' error handler, an empty source does nothing.
 */
public final class SingleSubscriptions {

    private SingleSubscriptions() {
    }

    public static <T> Disposable subscribe(Maybe<T> source, final Function1<? super T, ?> onSuccess) {
        return source.subscribe(new Consumer<T>() {
            @Override
            public void accept(T value) {
                onSuccess.invoke(value);
            }
        });
    }
}
