package unnamed;

public final class UserAgentInterceptor implements eaz {
    private final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public final ebg intercept(eaz.a chain) {
        // Rebuilds the outgoing request with the configured User-Agent header, then proceeds.
        return chain
            .a(chain
                .a()
                .b()
                .a("User-Agent", userAgent)
                .build());
    }
}
