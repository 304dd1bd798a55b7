package unnamed;

public interface GatewayAuthApi extends AuthInterface {

    /**
     * Adds a session refresh to AuthInterface. GatewayAuthInterceptor calls it after receiving an
     * auth error.
     */
    Observable2<AuthResult<ApiSession>> refreshSession(ApiSession apiSession);
}
