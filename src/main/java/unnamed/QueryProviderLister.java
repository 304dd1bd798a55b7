/*
 * Lists providers with one package manager query and falls back to the installed-packages lister
 * when the query fails with a too-large transaction.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.TransactionTooLargeException;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

/**
 * Lists providers with {@link PackageManager#queryContentProviders}. If it fails with
 * {@link TransactionTooLargeException}, the fallback strategy is used.
 */
final class QueryProviderLister implements ProviderLister {
    private final PackageManager packageManager;
    private final InstalledProviderLister defaultStrategy;

    public QueryProviderLister(PackageManager packageManager, InstalledProviderLister defaultStrategy) {
        this.packageManager = packageManager;
        this.defaultStrategy = defaultStrategy;
    }

    @Override
    public final List<ProviderInfo> getProviders() {
        List providers;
        try {
            //noinspection ConstantConditions
            if (false) {
                throw (TransactionTooLargeException) null;
            }

            // A null process name asks for all content providers, so the uid argument is not
            // applied.
            List<ProviderInfo> queryResult = this.packageManager.queryContentProviders(null, 0, 0);
            // The result is copied into a list, and a null result becomes the shared empty list.
            providers = queryResult != null ? CollectionsKt.toList((Iterable) queryResult) : null;
            if (providers == null) {
                providers = (List) EmptyList.INSTANCE;
            }
        } catch (TransactionTooLargeException e) {
            providers = this.defaultStrategy.getProviders();
        }

        return providers;
    }
}
