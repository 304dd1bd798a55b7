/*
 * Builds the content URIs for an account provider under one authority, and lazily builds a matcher
 * that maps the account path to code 100. The context constructor derives the authority from the
 * package name, so each app gets its own provider address.
 */
package unnamed;

import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;

public final class AccountContract {

    public final Uri accountUri;

    private final Uri baseUri;

    final String authority;

    private final LazyValue uriMatcher;

    public AccountContract(String authority) {
        this.authority = authority;
        Uri uri = Uri.parse("content://" + this.authority);
        this.baseUri = uri;
        uri = this.baseUri.buildUpon().appendPath("account").build();
        this.accountUri = uri;
        this.uriMatcher = LazyValues.create(new Supplier2<UriMatcher>() {

            @Override
            public final UriMatcher getValue() {
                // URIs that match no added path return -1, the root code passed here.
                UriMatcher matcher = new UriMatcher(-1);
                matcher.addURI(AccountContract.this.authority, "account", 100);
                return matcher;
            }
        });
    }

    public final UriMatcher getUriMatcher() {
        return (UriMatcher) this.uriMatcher.getValue();
    }

    public AccountContract(Context context) {
        this(context.getPackageName() + ".deezer.sso.provider");
    }
}
