/*
 * Immutable event carrying a single HttpMetrics and reusing its equality, hash and text.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class HttpMetricsEvent
{
    private final HttpMetrics httpMetrics;
    
    public HttpMetricsEvent(final HttpMetrics httpMetrics) {
        // Throws on null, so every event built here holds metrics.
        Intrinsics.checkParameterIsNotNull(httpMetrics, "httpMetrics");
        this.httpMetrics = httpMetrics;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof HttpMetricsEvent) {
            final HttpMetricsEvent httpMetricsEvent = (HttpMetricsEvent)o;
            // Two events are equal exactly when their metrics are equal under HttpMetrics.equals.
            if (Intrinsics.areEqual(this.httpMetrics, httpMetricsEvent.httpMetrics)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final HttpMetrics httpMetrics = this.httpMetrics;
        if (httpMetrics != null) {
            // Gives the same hash as the wrapped metrics, which keeps it consistent with equals.
            return httpMetrics.hashCode();
        }
        return 0;
    }
    
    @Override
    public final String toString() {
        // Nests the metrics' own text, giving HttpMetricsEvent(httpMetrics=HttpMetrics(...)).
        final StringBuilder sb = new StringBuilder("HttpMetricsEvent(httpMetrics=");
        sb.append(this.httpMetrics);
        sb.append(")");
        return sb.toString();
    }
}
