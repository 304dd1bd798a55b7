package unnamed;

/**
 * Base of the sign-in states. Subclasses call the public byte constructor.
 */
public abstract class AuthState {
    private AuthState() {
    }

    /** Constructor used by the subclasses; the argument is unused. */
    public AuthState(byte marker) {
        this();
    }
}
