package unnamed;

import android.content.Context;

/**
 * Holds the AccountStore through which the SSO account providers are found and queried.
 */
public final class SsoStorage {
    public final AccountStore store;

    public SsoStorage(Context context) {
        this.store = AccountStore.Factory.create(context);
    }
}
