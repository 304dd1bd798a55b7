/*
 * Maps each SignInFailureReason ordinal to a switch case number: NETWORK_FAILURE to 1,
 * INVALID_CREDENTIALS to 2, and UNKNOWN, left unset, to 0.
 */
package unnamed;

/** Ordinal lookup for switches over {@link SignInFailureState.SignInFailureReason} */
public final class SignInFailureSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$SignInFailureState$SignInFailureReason = new int[SignInFailureState.SignInFailureReason.values().length];

    static {
        $SwitchMap$unnamed$SignInFailureState$SignInFailureReason[SignInFailureState.SignInFailureReason.NETWORK_FAILURE.ordinal()] = 1;
        $SwitchMap$unnamed$SignInFailureState$SignInFailureReason[SignInFailureState.SignInFailureReason.INVALID_CREDENTIALS.ordinal()] = 2;
    }
}
