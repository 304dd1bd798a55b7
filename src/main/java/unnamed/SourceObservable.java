/*
 * Adapts any ObservableSource into an RxJava Observable by handing each subscribing observer
 * straight to the wrapped source, adding no operators of its own.
 */
package unnamed;

import io.reactivex.Observable;
public final class SourceObservable<T> extends Observable<T> {

    private final io.reactivex.ObservableSource<T> source;

    private SourceObservable(io.reactivex.ObservableSource<T> source) {
        this.source = source;
    }

    public static <T> SourceObservable<T> of(io.reactivex.ObservableSource<T> source) {
        return new SourceObservable<>(source);
    }

    @Override
    public final void subscribeActual(io.reactivex.Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
