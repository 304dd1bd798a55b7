/*
 * Decides whether two Player instances should be treated as the same player.
 */
package unnamed;

public interface PlayerEquivalence {
    boolean areEquivalent(Player player1, Player player2);
}
