package unnamed;

/** Ordinal lookup for switches over {@link Gender} */
public final class GenderSwitchMap {
    /**
     * One slot per Gender ordinal. Constants other than MALE and FEMALE stay 0.
     */
    public static final int[] $SwitchMap$unnamed$Gender = new int[Gender.values().length];

    static {
        $SwitchMap$unnamed$Gender[Gender.MALE.ordinal()] = 1;
        $SwitchMap$unnamed$Gender[Gender.FEMALE.ordinal()] = 2;
    }
}
