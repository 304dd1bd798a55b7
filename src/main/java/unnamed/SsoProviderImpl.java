/*
 * Lists the accounts exposed by the installed SSO account providers. The lister's providers are
 * narrowed by their authority suffix, then by AccountStore.hasProvider, and each remaining
 * provider is queried for its account. All of the work runs inside Single.fromCallable, so nothing
 * is scanned until the Single is subscribed. The scan then runs on the subscribing thread.
 */
package unnamed;

import android.content.pm.ProviderInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * Finds the installed SSO account providers (authority "<package>.deezer.sso.provider", see
 * AccountContract) and reads the account each one holds; providers without an account are left out.
 */
public final class SsoProviderImpl implements SsoProvider {
    private static final String SSO_AUTHORITY_SUFFIX = ".deezer.sso.provider";

    private final AccountStore store;

    public SsoProviderImpl(AccountStore store) {
        this.store = store;
    }

    @Override
    public final Single<List<UserSso>> getSsoAccounts() {
        return Single.fromCallable(new Callable<List<UserSso>>() {
            @Override
            public List<UserSso> call() {
                List<UserSso> accounts = new ArrayList<>();
                for (ProviderInfo providerInfo : store.providerLister.getProviders()) {
                    String authority = providerInfo.authority;
                    // Providers with no authority are skipped, as are authorities that do not end
                    // with the SSO suffix.
                    if (authority == null || !authority.endsWith(SSO_AUTHORITY_SUFFIX)) {
                        continue;
                    }
                    AccountContract contract = new AccountContract(authority);
                    // The query runs only for contracts that the store confirms. An unconfirmed
                    // authority contributes nothing.
                    if (!store.hasProvider(contract)) {
                        continue;
                    }
                    UserSso account = store.queryAccount(contract);
                    // A provider that returns no account is left out, not added as null.
                    if (account != null) {
                        accounts.add(account);
                    }
                }
                // The list is empty, not an error, when no provider qualifies.
                return accounts;
            }
        });
    }
}
