/*
 * Maps each stream type to a PlayerEquivalence; only UNKNOWN is filled in, with the shared
 * NoChangeComparator.
 */
package unnamed;

import java.util.HashMap;

final class StrategyRegistry {
	final HashMap<PlaybackSource.StreamType, PlayerEquivalence> strategies = new HashMap<>();
	static final PlayerEquivalence DEFAULT_STRATEGY = new NoChangeComparator();
	
	StrategyRegistry() {
		this.strategies.put(PlaybackSource.StreamType.UNKNOWN, DEFAULT_STRATEGY);
	}
}
