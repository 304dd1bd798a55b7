/*
 * Creates UrlHttpRequest objects from an absolute URL string or by resolving a path against a base
 * URL, throwing MalformedURLException on bad input.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

public final class DefaultHttpRequestFactory implements HttpRequestFactory {

    @Override
    public final HttpRequest createRequest(String url) throws MalformedURLException {
        return new UrlHttpRequest(url);
    }

    @Override
    public final HttpRequest createRelativeRequest(URL baseUrl, String path) throws MalformedURLException {
        return new UrlHttpRequest(new URL(baseUrl, path));
    }
}
