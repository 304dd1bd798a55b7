/*
 * Treats no two players as equivalent: areEquivalent returns false for any input.
 */
package unnamed;

public final class NoChangeComparator implements PlayerEquivalence
{
    public NoChangeComparator() {}

    @Override
    public final boolean areEquivalent(Player player, Player otherPlayer) {
        return false;
    }
}
