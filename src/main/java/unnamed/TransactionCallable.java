/*
 * Callable whose call declares no checked exception, run by CacheOpenHelper.runInTransaction.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface TransactionCallable<T> extends Callable<T> {
    T call();
}
