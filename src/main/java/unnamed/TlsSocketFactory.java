/*
 * An SSLSocketFactory that delegates to the factory of a TLSv1.2 SSLContext and restricts every
 * socket it returns to TLSv1.1 and TLSv1.2. Cipher-suite queries pass straight through to the
 * delegate. Each createSocket overload forwards its arguments unchanged and then runs the result
 * through enableTls. UrlHttpConnection installs it on HTTPS connections at API 19 and below.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Exactly these protocols are set on each SSL socket, so any other protocol the delegate would
     * enable is turned off.
     */
    private static final String[] TLS_PROTOCOLS = new String[]{"TLSv1.1", "TLSv1.2"};
    private SSLSocketFactory delegate;

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        // getInstance throws NoSuchAlgorithmException if TLSv1.2 is unavailable; init with null
        // key and trust managers uses the platform defaults and may throw KeyManagementException.
        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
        sslContext.init( null, null, new SecureRandom() );
        this.delegate = sslContext.getSocketFactory();
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket() throws IOException {
        // Returns an unconnected socket; the protocol restriction applies once it is connected and
        // the handshake runs.
        return enableTls(this.delegate.createSocket());
    }

    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; with autoClose true, closing the TLS socket
        // also closes the underlying one.
        return enableTls(this.delegate.createSocket( s, host, port, autoClose ));
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        return enableTls(this.delegate.createSocket( host, port ));
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(this.delegate.createSocket( host, port, localHost, localPort ));
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(this.delegate.createSocket( host, port ));
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(this.delegate.createSocket( address, port, localAddress, localPort ));
    }

    /**
     * Non-SSL sockets and null pass through unchanged; setEnabledProtocols throws
     * IllegalArgumentException if the provider does not support one of the listed protocols.
     */
    private static Socket enableTls(Socket socket) {
        if ( socket != null
                && socket instanceof SSLSocket ) {
            ( (SSLSocket) socket ).setEnabledProtocols( TLS_PROTOCOLS );
        }
        return socket;
    }
}
