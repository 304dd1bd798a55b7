package unnamed;

final class AuthValidityCheck extends dye implements dxu
{
    final AuthController authController;

    @Override
    public final Object a() {
        // True only while the session state is VALID. The session is read fresh on every call.
        return authController.getCurrentSession().state == SessionState.VALID;
    }

    AuthValidityCheck(AuthController authController) {
        super(0);
        this.authController = authController;
    }
}
