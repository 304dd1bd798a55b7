/*
 * Derives the session provider's authority from the package name and builds the session URI and
 * its invalidate child from it.
 */
package unnamed;

import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;

/**
 * Content uris and uri matcher of the api session provider.
 */
public final class SessionContract {

    public final Uri apiSessionUri;

    public final Uri invalidateUri;

    private final Uri baseUri;

    final String authority;

    private final LazyValue uriMatcher;

    private SessionContract(String authority) {
        this.authority = authority;
        this.baseUri = Uri.parse("content://" + this.authority);
        Uri uri = this.baseUri.buildUpon().appendPath("apiSession").build();
        this.apiSessionUri = uri;
        uri = this.apiSessionUri.buildUpon().appendPath("invalidate").build();
        this.invalidateUri = uri;
        // The matcher is built on first use; the session path maps to 100, its invalidate child to
        // 101 and any other URI to -1.
        this.uriMatcher = LazyValues.create(new Supplier2<UriMatcher>() {

            @Override
            public final UriMatcher getValue() {
                UriMatcher matcher = new UriMatcher(-1);
                matcher.addURI(SessionContract.this.authority, "apiSession", 100);
                matcher.addURI(SessionContract.this.authority, "apiSession/invalidate", 101);
                return matcher;
            }
        });
    }

    public SessionContract(Context context) {
        this(context.getPackageName() + ".auth.provider");
    }

    public final UriMatcher getUriMatcher() {
        return (UriMatcher) this.uriMatcher.getValue();
    }
}
