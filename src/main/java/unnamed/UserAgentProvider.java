package unnamed;

final class UserAgentProvider extends dye implements dxu {
    public static final UserAgentProvider INSTANCE = new UserAgentProvider();

    /**
     * Builds a new request builder on each call, aimed at the current gateway URL with a
     * User-Agent header. Both getters need install to have run.
     */
    @Override
    public final Object a() {
        ebe.a builder = new ebe.a().a(GatewayImpl.getCurrentUrl());
        return builder.b("User-Agent", UserAgentBuilder.buildUserAgent(GatewayImpl.getCurrentParams())).build();
    }

    UserAgentProvider() {
        super(0);
    }
}
