package unnamed;

public final class UserIdProvider implements Labeled
{
    final AuthController authController;

    UserIdProvider(AuthController authController) {
        this.authController = authController;
    }

    @Override
    public final String getLabel() {
        ApiSession value = authController.getCurrentSession();

        // Without a user session the label falls back to "0".
        if (value.hasUserSession()) {
            return value.getUserSession().id;
        }
        return "0";
    }
}
