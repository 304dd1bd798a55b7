/*
 * Chooses an equivalence strategy from what the second player holds and delegates the comparison
 * to it. When nothing is registered for the chosen type, it falls back to
 * StrategyRegistry.DEFAULT_STRATEGY.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

final class PlaybackStrategyRouter implements PlayerEquivalence {
	
	private StrategyRegistry registry;
	
	PlaybackStrategyRouter(StrategyRegistry registry) {
		this.registry = registry;
	}
	
	@Override
	public final boolean areEquivalent(@NonNull Player first, @NonNull Player second) {
		PlaybackSource.StreamType type = PlaybackSource.StreamType.UNKNOWN;
		List queue = second.getQueue();
		int index = second.getPlayerType();
		// getPlayerType is used as a queue position. With 3 queued items, 2 gives MOD or RADIO
		// depending on isPlayable, while 3 or -1 keeps UNKNOWN.
		if (!CollectionUtils.isEmpty(queue) && index >= 0 && index < queue.size()) {
			if (second.isPlayable()) {
				type = PlaybackSource.StreamType.MOD;
			} else {
				type = PlaybackSource.StreamType.RADIO;
			}
		}
		
		PlayerEquivalence strategy = this.registry.strategies.get(type);
		if (strategy == null)
			strategy = StrategyRegistry.DEFAULT_STRATEGY;
		return strategy.areEquivalent(first, second);
	}
	
}
