/*
 * Auth state carrying no data beyond its type.
 */
package unnamed;

public final class SignInIdleState extends AuthState {
    public SignInIdleState() {
        super((byte) 0);
    }
}
