/*
 * Supplies a zero-argument check that is true only while the AuthController's current session
 * state equals SidState.VALID, reading the session fresh on every invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AuthValidityCheck extends Lambda implements Function0
{
    final AuthController authController;

    @Override
    public final Object invoke() {
        return authController.getCurrentSession().state == SidState.VALID;
    }

    AuthValidityCheck(AuthController authController) {
        super(0);
        this.authController = authController;
    }
}
