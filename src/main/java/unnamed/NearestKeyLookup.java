package unnamed;

import java.util.Map;
import java.util.TreeMap;

/**
 * Per-deserializer cache of the codec maps (bitrate in kbps to stream code) and the lookup of the
 * code whose bitrate is nearest to a given one.
 */
final class NearestKeyLookup {
    TreeMap<Integer, Integer> primaryMap;
    TreeMap<Integer, Integer> secondaryMap;

    /**
     * The value of the key nearest to key (the lower one on a tie), or fallback when the map is
     * empty. For example 112 in {128: 1, 320: 3} gives 1.
     */
    static int nearestValue(int key, int fallback, TreeMap<Integer, Integer> map) {
        Map.Entry<Integer, Integer> below = map.floorEntry(key);
        Map.Entry<Integer, Integer> above = map.ceilingEntry(key);
        if (below == null && above == null) {
            return fallback;
        }
        if (below == null) {
            return above.getValue();
        }
        if (above == null || key - below.getKey() <= above.getKey() - key) {
            return below.getValue();
        }
        return above.getValue();
    }
}
