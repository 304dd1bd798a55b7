/*
 * Supplies a user label from the AuthController's current session. It returns the user id when the
 * session has a user session with a non-null id, and the constant fake_user_id otherwise. The read
 * blocks until the controller has received a first session.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class UserIdProvider implements Labeled {

    final AuthController authController;

    @Override
    public final String getLabel() {

        ApiSession session = this.authController.getCurrentSession();

        // When hasUserSession is false the session is dropped, so getUserSession is never
        // consulted in that case.
        if (!session.hasUserSession()) {

            session = null;

        }

        if (session != null) {

            UserSession userSession = session.getUserSession();

            if (userSession != null) {

                String userId = userSession.userId;

                if (userId != null) {

                    return userId;

                }

            }

        }

        // Placeholder id when no logged-in user is available
        Intrinsics.checkParameterIsNotNull(this, "receiver$0");

        return "fake_user_id";

    }

    UserIdProvider(AuthController authController) {

        this.authController = authController;

    }

}
