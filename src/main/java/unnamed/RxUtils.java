package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Disposes an RxJava subscription that may be null or already disposed.
 */
public final class RxUtils {

    private RxUtils() {
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
