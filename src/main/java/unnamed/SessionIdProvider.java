/*
 * Supplies the session id by reading sid from the AuthController's current session, which blocks
 * until a first session exists.
 */
package unnamed;

public final class SessionIdProvider implements SidProvider {

    final AuthController authController;

    @Override
    public final String getSessionId() {

        return this.authController.getCurrentSession().sid;

    }

    SessionIdProvider(AuthController authController) {

        this.authController = authController;

    }

}
