package unnamed;

/**
 * Custom type for http methods.
 */
public enum HttpMethod {
    GET {
        @Override
        public final ebe.a apply(ebe.a builder, ebf body) {
            // GET never sends a body; the supplied one is ignored.
            return builder.a("GET", (ebf) null);
        }
    },
    POST {
        @Override
        public final ebe.a apply(ebe.a builder, ebf body) {
            // POST, PUT and DELETE pass the supplied body through unchanged, even when it is null.
            return builder.a("POST", body);
        }
    },
    PUT {
        @Override
        public final ebe.a apply(ebe.a builder, ebf body) {
            return builder.a("PUT", body);
        }
    },
    DELETE {
        @Override
        public final ebe.a apply(ebe.a builder, ebf body) {
            return builder.a("DELETE", body);
        }
    };

    /**
     * Configures the specified request builder with the values carried by this enum.
     * 
     * @param builder the request builder to configure
     * @param body the data attached to the request
     * @return the configured request builder
     */
    public abstract ebe.a apply(ebe.a builder, ebf body);
}
