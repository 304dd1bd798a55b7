/*
 * Wraps an HttpURLConnection and forwards each HttpConnection call to it. At API 19 and below, an
 * HTTPS connection is switched at construction to a TlsSocketFactory, and if that factory cannot
 * be built the connection keeps its default one. The connect timeout is fixed at 10 seconds while
 * the read timeout comes from the caller. Calls follow HttpURLConnection's ordering: method,
 * headers and timeouts must be set before connect or before the first response read.
 */
package unnamed;

import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class UrlHttpConnection implements HttpConnection {
    private final HttpURLConnection connection;

    public UrlHttpConnection( final HttpURLConnection connection ) {
        this.connection = connection;
        // Older platforms get a socket factory that enables TLS 1.1 and 1.2
        if ( Build.VERSION.SDK_INT <= 19
                && this.connection instanceof HttpsURLConnection ) {
            HttpsURLConnection httpsUrlConnection = (HttpsURLConnection) this.connection;
            try {
                httpsUrlConnection.setSSLSocketFactory( new TlsSocketFactory() );
            } catch ( KeyManagementException | NoSuchAlgorithmException e ) {
                // keep the default socket factory
            }
        }
    }

    @Override
    public final void setConnectTimeout() {
        // 10000 ms, that is 10 seconds, for establishing the connection.
        this.connection.setConnectTimeout( 10000 );
    }

    @Override
    public final void setInstanceFollowRedirects(boolean follow) {
        this.connection.setInstanceFollowRedirects( follow );
    }

    @Override
    public final void setRequestMethod(String method) throws ProtocolException {
        // HttpURLConnection throws ProtocolException for an unsupported method or once the
        // connection is already connected.
        this.connection.setRequestMethod( method );
    }

    @Override
    public final int getResponseCode() throws IOException {
        // Reading the response code connects implicitly if needed; -1 means the response was not
        // valid HTTP.
        return this.connection.getResponseCode();
    }

    @Override
    public final String getResponseMessage() throws IOException {
        return this.connection.getResponseMessage();
    }

    @Override
    public final void setReadTimeout(int timeout) {
        this.connection.setReadTimeout( timeout );
    }

    @Override
    public final int getContentLength() {
        // Returns -1 when the length is unknown or the header is absent.
        return this.connection.getContentLength();
    }

    @Override
    public final Map<String, List<String>> getHeaderFields() {
        return this.connection.getHeaderFields();
    }

    @Override
    public final InputStream getInputStream() throws IOException {
        // For error status codes HttpURLConnection throws here, for example FileNotFoundException
        // on 404.
        return this.connection.getInputStream();
    }

    @Override
    public final void connect() throws IOException {
        this.connection.connect();
    }

    @Override
    public final void setRequestProperty(String key, String value) {
        this.connection.setRequestProperty(key, value);
    }

    @Override
    public final void disconnect() {
        this.connection.disconnect();
    }

    @Override
    public final int getHeaderFieldInt( String key, int defaultValue ) {
        // Returns defaultValue when the header is absent or not a parseable integer.
        return this.connection.getHeaderFieldInt( key, defaultValue );
    }

    @Override
    public final String getHeaderField( String key ) {
        return this.connection.getHeaderField( key );
    }
}
