package unnamed;

/**
 * Base of the sign-up states. Subclasses pass an unused byte to the public constructor.
 */
public abstract class SignUpState {
    private SignUpState() {
    }

    /** Constructor used by the subclasses; the argument is unused. */
    public SignUpState(byte marker) {
        this();
    }
}
