/*
 * Holds a URL and opens a new UrlHttpConnection to it on each openConnection call; the string
 * constructor parses the URL and throws MalformedURLException on bad input.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class UrlHttpRequest implements HttpRequest {
    private final URL url;

    public UrlHttpRequest( String url ) throws MalformedURLException {
        this( new URL( url ) );
    }

    public UrlHttpRequest( final URL url ) {
        this.url = url;
    }

    @Override
    public final HttpConnection openConnection() throws IOException {
        // The cast assumes an HTTP or HTTPS URL; other schemes return a non-HTTP connection and
        // the cast throws ClassCastException.
        return new UrlHttpConnection( (HttpURLConnection) this.url.openConnection() );
    }

    @Override
    public final String toString() {
        return url.toString();
    }

    @Override
    public final URL getUrl() {
        return this.url;
    }
}
