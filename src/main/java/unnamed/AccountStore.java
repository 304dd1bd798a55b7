/*
 * Reads the signed-in account from a content provider through a content resolver. The factory
 * wires the resolver, an account contract built from the context and a provider lister picked for
 * the running SDK. hasProvider probes whether a provider answers at the account URI. queryAccount
 * reads the first row's JSON column and maps it to an account, returning null when anything is
 * absent.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;

import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class AccountStore {
    public static final class Factory {
        public static AccountStore create(Context context) {
            ContentResolver contentResolver = context.getContentResolver();
            AccountContract contract = new AccountContract(context);
            PackageManager packageManager = context.getPackageManager();
            // The lister is chosen here from the running SDK level; the store only keeps it in a
            // public field.
            return new AccountStore(context, contentResolver, contract, (new ProviderStrategyFactory(packageManager)).forSdk(Build.VERSION.SDK_INT));
        }

        private Factory() {
        }

    }

    public static final Factory Companion = new Factory();
    private final Context context;

    public final ProviderLister providerLister;
    public final ContentResolver contentResolver;
    public final AccountContract accountContract;

    private AccountStore(Context context,
                         ContentResolver contentResolver,
                         AccountContract accountContract,
                         ProviderLister providerLister) {
        this.context = context;
        this.contentResolver = contentResolver;
        this.accountContract = accountContract;
        this.providerLister = providerLister;
        this.parser = new UserSsoMapper();
    }

    public final UserSsoMapper parser;

    @SuppressLint({"Recycle"})
    public final boolean hasProvider(AccountContract accountContract) {
        boolean found;
        try {
            // A provider counts as found exactly when a client can be acquired; the client is
            // released at once because it is only a probe.
            ContentProviderClient client = this.contentResolver.acquireContentProviderClient(accountContract.accountUri);
            if (client != null) {
                // ContentProviderClient.close exists from API 24; older levels use release
                // instead.
                if (Build.VERSION.SDK_INT >= 24) {
                    client.close();
                } else {
                    client.release();
                }
            }

            found = client != null;
        } catch (SecurityException e) {
            found = false;
        }

        return found;
    }

    @SuppressLint({"Recycle"})
    public final UserSso queryAccount(AccountContract accountContract) {
        Closeable closeable = this.contentResolver.query(accountContract.accountUri, null, null, null, null);
        Throwable throwable = null;
        UserSso account;
        try {
            Cursor cursor = (Cursor) closeable;
            if (cursor != null) {
                UserSsoMapper mapper = this.parser;
                // Only the first row is read; a null cursor, an empty cursor or a missing cv__json
                // column all yield null.
                if (!cursor.moveToFirst()) {
                    account = null;
                } else {
                    int columnIndex = cursor.getColumnIndex("cv__json");
                    if (columnIndex < 0) {
                        account = null;
                    } else {
                        account = mapper.parse(cursor.getString(columnIndex));
                    }
                }
            } else {
                account = null;
            }
        } catch (Throwable throwable1) {
            throwable = throwable1;
            throw throwable1;
        } finally {
            // Closes the cursor on both paths; if the body threw, a failure while closing is
            // attached to that exception rather than replacing it.
            CloseableKt.closeFinally(closeable, throwable);
        }
        return account;
    }
}
