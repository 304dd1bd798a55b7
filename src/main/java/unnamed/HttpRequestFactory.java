/*
 * Builds HttpRequest objects from an absolute URL string or from a base URL plus a relative spec.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

public interface HttpRequestFactory {
    HttpRequest createRequest( String url ) throws MalformedURLException;
    HttpRequest createRelativeRequest( URL url, String spec  ) throws MalformedURLException;
}
