/*
 * A request target that exposes its URL and opens a new HttpConnection to it.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;

public interface HttpRequest {
    HttpConnection openConnection() throws IOException;
    URL getUrl();
}
