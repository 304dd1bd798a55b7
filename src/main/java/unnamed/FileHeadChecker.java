package unnamed;

import com.garlemex.core.legacy.cache.download.network.FileHeadRequestError;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Resolves a file's final URL and Content-Length with HEAD requests, following redirects manually.
 */
public class FileHeadChecker {

    private static final String TAG = "bbw";

    /**
     * Only the read timeout is set here.
     */
    private static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);

    public static final String DEFAULT_USER_AGENT = null;

    private HttpRequestFactory connectionFactory;

    /**
     * Retrieves metadata about a file with a HEAD request. Currently this fetches only 'Content-Length'.
     *
     * @param urlString the URL of the file we want metadata for.
     * @param userAgent An optional user-agent value for the http request.
     *
     * @return a quick head result for this url.
     */
    public final HeadResult fetchHeadMetadata(final String urlString, final String userAgent) {
        try {
            final UrlHttpRequest fileRequest = new UrlHttpRequest(urlString);
            return this.fetchHeadFollowingRedirects(fileRequest, "HEAD", userAgent);
        }
        catch (IOException e) {
            // Any IOException in the chain, including a redirect to the same URL, yields the
            // original URL with length -1.
            return new HeadResult(urlString, -1L);
        }
    }

    /**
     * Try to complete an HEAD request following HTTP redirections.
     *
     * @param request URL to target with a HEAD request. Any redirection will be followed from there.
     * @param method the HTTP method of the request.
     * @param userAgent An optional user-agent value for the http request.
     *
     * @return a head result of the file pointed at by the request, after following a number of redirection.
     * @throws IOException if anything unexpected happens.
     */
    public final HeadResult fetchHeadFollowingRedirects(final HttpRequest request, final String method, final String userAgent) throws IOException {
        return this.fetchHeadFollowingRedirects(request, method, userAgent, new HashSet<String>());
    }

    private HeadResult fetchHeadFollowingRedirects(final HttpRequest request, final String method, final String userAgent, final Set<String> visited) throws IOException {
        // A chain longer than 20 hops is cut, as a loop is.
        if (!visited.add(request.toString()) || visited.size() > 20) {
            throw new IOException("Recursive Redirection...");
        }
        (new Object[1])[0] = request;
        (new Object[1])[0] = method;
        final HttpConnection conn = request.openConnection();
        // An empty Accept-Encoding asks for no content coding, so Content-Length describes the
        // unencoded resource.
        conn.setRequestProperty("Accept-Encoding", "");
        if (!Strings.isEmpty(userAgent)) {
            conn.setRequestProperty("User-Agent", userAgent);
        }
        conn.setRequestMethod(method);
        // Redirects are followed here so the final URL can be reported in HeadResult.
        conn.setInstanceFollowRedirects(false);
        conn.setReadTimeout((int)TIMEOUT_MS);
        final HeadResult result;
        try {
            conn.connect();
            switch (conn.getResponseCode()) {
                case 200:
                    result = new HeadResult(request.toString(), conn.getContentLength());
                    break;
                case 301:
                case 302:
                case 307:
                case 308: {
                    final String newUrlString = conn.getHeaderField("Location");
                    // A redirect to the same URL, or to any URL already seen in this chain, is rejected.
                    if (request.toString().equals(newUrlString)) {
                        throw new IOException("Recursive Redirection...");
                    }
                    // The finally block runs after this call returns, so each hop's connection
                    // stays open until the rest of the chain completes.
                    return this.fetchHeadFollowingRedirects(this.connectionFactory.createRelativeRequest(request.getUrl(), newUrlString), method, userAgent, visited);
                }
                default: {
                    final Object[] logArgs = { method, request.toString(), conn.getResponseCode(), conn.getResponseMessage() };
                    // Every status other than 200 and the four redirect codes throws, carrying the
                    // response headers.
                    throw new FileHeadRequestError(conn.getHeaderFields());
                }
            }
        }
        finally {
            conn.disconnect();
        }
        return result;
    }

    /**
     * Default constructor using a new instance of {@link DefaultHttpRequestFactory} for HTTP request creation.
     */
    public FileHeadChecker() {
        this(new DefaultHttpRequestFactory());
    }

    /**
     * Constructor allowing to use custom HTTP request factory.
     *
     * @param connectionFactory the HTTP requests factory that will be used in this component.
     */
    public FileHeadChecker(final HttpRequestFactory connectionFactory) {
        super();
        this.connectionFactory = connectionFactory;
    }

    /**
     * url is the URL after all redirects. length is -1 when the lookup failed.
     */
    public static final class HeadResult {
        public final String url;
        public final long length;

        /**
         * A head result carries the url pointed at by a head request (after following all redirect) along with
         * metadata about the target file/resource.
         *
         * @param url the url of our request
         * @param length length of the content
         */
        public HeadResult(final String url, final long length) {
            super();
            this.url = url;
            this.length = length;
        }
    }
}
