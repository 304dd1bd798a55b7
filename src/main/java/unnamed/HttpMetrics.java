/*
 * Immutable value holding one HTTP request's URL, status code, and optional duration and byte
 * count. Its equality, hashing and text all use these four fields. The URL must be non-null, while
 * the two Long fields may be null.
 */
package unnamed;

import java.net.URL;
import kotlin.jvm.internal.Intrinsics;

public final class HttpMetrics
{
    private final URL url;
    private final int statusCode;
    private final Long downloadDurationMs;
    private final Long downloadedBytes;
    
    public HttpMetrics(final URL url, final int statusCode, final Long downloadDurationMs, final Long downloadedBytes) {
        // Throws when url is null; the Long arguments are not checked.
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.url = url;
        this.statusCode = statusCode;
        this.downloadDurationMs = downloadDurationMs;
        this.downloadedBytes = downloadedBytes;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof HttpMetrics) {
            final HttpMetrics httpMetrics = (HttpMetrics)o;
            if (Intrinsics.areEqual(this.url, httpMetrics.url)) {
                final int statusCode = this.statusCode;
                final int statusCode2 = httpMetrics.statusCode;
                // The Long fields compare by value, with null equal only to null, so two metrics
                // that both lack a duration can still be equal.
                if (((statusCode == statusCode2) ? 1 : 0) != 0 && Intrinsics.areEqual(this.downloadDurationMs, httpMetrics.downloadDurationMs) && Intrinsics.areEqual(this.downloadedBytes, httpMetrics.downloadedBytes)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final URL url = this.url;
        int hashCode = 0;
        int n;
        if (url != null) {
            n = url.hashCode();
        } else {
            n = 0;
        }
        final int statusCode = this.statusCode;
        final Long downloadDurationMs = this.downloadDurationMs;
        int hashCode2;
        if (downloadDurationMs != null) {
            hashCode2 = downloadDurationMs.hashCode();
        } else {
            hashCode2 = 0;
        }
        final Long downloadedBytes = this.downloadedBytes;
        if (downloadedBytes != null) {
            hashCode = downloadedBytes.hashCode();
        }
        // Standard 31-multiplier combination with null fields counted as 0. For example, a url
        // hash h, status 200 and both Longs null give ((h*31+200)*31)*31.
        return ((n * 31 + statusCode) * 31 + hashCode2) * 31 + hashCode;
    }
    
    @Override
    public final String toString() {
        // Produces text such as HttpMetrics(url=..., statusCode=200, downloadDurationMs=null,
        // downloadedBytes=512).
        final StringBuilder sb = new StringBuilder("HttpMetrics(url=");
        sb.append(this.url);
        sb.append(", statusCode=");
        sb.append(this.statusCode);
        sb.append(", downloadDurationMs=");
        sb.append(this.downloadDurationMs);
        sb.append(", downloadedBytes=");
        sb.append(this.downloadedBytes);
        sb.append(")");
        return sb.toString();
    }
}
