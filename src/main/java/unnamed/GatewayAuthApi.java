/*
 * Extends AuthInterface with an explicit refresh of a given session.
 */
package unnamed;
import io.reactivex.Single;

public interface GatewayAuthApi extends AuthInterface {

    Single<AuthResult<ApiSession>> refreshSession(ApiSession apiSession);
}
