/*
 * Lookup table that deviceTypeName in UserAgentBuilder indexes by platform id minus one.
 */
package unnamed;

public final class AgentTypeMap {
    public static final int[] typeToIndex;

    static {
        int[] typeArray = new int[AppParams.Mode.values().length];
        // Entries not set here stay 0, which deviceTypeName rejects with
        // NoWhenBranchMatchedException.
        typeArray[AppParams.Mode.ONE - 1] = 1;
        typeArray[AppParams.Mode.TWO - 1] = 2;
        typeToIndex = typeArray;
    }
}
