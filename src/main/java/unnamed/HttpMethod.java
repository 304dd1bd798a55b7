package unnamed;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Custom type for http methods.
 */
public enum HttpMethod {
    GET {
        @Override
        public final Request.Builder apply(Request.Builder builder, RequestBody body) {
            // GET never sends a body; the supplied one is ignored.
            return builder.method("GET", (RequestBody) null);
        }
    },
    POST {
        @Override
        public final Request.Builder apply(Request.Builder builder, RequestBody body) {
            // POST, PUT and DELETE pass the supplied body through unchanged, even when it is null.
            return builder.method("POST", body);
        }
    },
    PUT {
        @Override
        public final Request.Builder apply(Request.Builder builder, RequestBody body) {
            return builder.method("PUT", body);
        }
    },
    DELETE {
        @Override
        public final Request.Builder apply(Request.Builder builder, RequestBody body) {
            return builder.method("DELETE", body);
        }
    };

    /**
     * Configures the specified request builder with the values carried by this enum.
     * 
     * @param builder the request builder to configure
     * @param body the data attached to the request
     * @return the configured request builder
     */
    public abstract Request.Builder apply(Request.Builder builder, RequestBody body);
}
