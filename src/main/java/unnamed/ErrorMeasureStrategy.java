package unnamed;

import androidx.core.util.Pair;

/**
 * The "error_measure": when every request kept in the snapshot's NetworkMeasure failed, the
 * network counts as OFFLINE; otherwise the wrapped strategy decides.
 */
public final class ErrorMeasureStrategy implements MeasureStrategy {
    private final MeasureStrategy fallback;

    public ErrorMeasureStrategy(MeasureStrategy fallback) {
        this.fallback = fallback;
    }

    @Override
    public MeasureResult measure(NetworkSnapshot snapshot) {
        Pair<Integer, Integer> counts = snapshot.measure.getRequestCounts();
        int total = counts.first;
        int failed = counts.second;
        if (total > 0 && failed == total) {
            return new MeasureResult(MeasureResult.OFFLINE);
        }
        return fallback.measure(snapshot);
    }
}
