/*
 * Abstraction over an HTTP connection whose methods mirror HttpURLConnection, so callers work
 * against this interface and UrlHttpConnection supplies the real one.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public interface HttpConnection {
    /**
     * Takes no argument; the implementation fixes the value, and UrlHttpConnection uses 10000 ms.
     */
    void setConnectTimeout();
    void setInstanceFollowRedirects(boolean follow);
    void setRequestMethod(String method) throws ProtocolException;
    int getResponseCode() throws IOException;
    String getResponseMessage() throws IOException;
    void setReadTimeout(int timeout);
    int getContentLength();
    Map<String, List<String>> getHeaderFields();
    InputStream getInputStream() throws IOException;
    void connect() throws IOException;
    void setRequestProperty(String key, String value);
    void disconnect();
    int getHeaderFieldInt( String key, int defaultValue );
    String getHeaderField( String key );
}
