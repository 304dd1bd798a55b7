/*
 * Immutable pair of a non-null item and a timestamp in seconds; the Jackson annotations serialize
 * them under the names "timestamp" and "data".
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonProperty;

final class TimestampedItem<T> extends Timestamped<T> {
    private final long timestampInSec;
    private final T item;

    TimestampedItem(long timestampInSec, T item) {
        this.timestampInSec = timestampInSec;
        // Rejecting null here lets equals and hashCode call item's methods without null checks.
        if (item == null) {
            throw new NullPointerException("Null item");
        }
        this.item = item;
    }

    @Override
    @JsonProperty("timestamp")
    public final long timestampInSec() {
        return timestampInSec;
    }

    @Override
    @JsonProperty("data")
    public final T item() {
        return item;
    }

    @Override
    public final String toString() {
        return "TimestampedItem{timestampInSec=" + timestampInSec + ", item=" + item + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Timestamped) {
            Timestamped<?> other = (Timestamped<?>) o;
            return timestampInSec == other.timestampInSec() && item.equals(other.item());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long timestamp = this.timestampInSec;
        // The cast binds before the multiply: the timestamp's high and low 32 bits are XORed with
        // 1000003, truncated to int, then multiplied by 1000003 in int arithmetic and XORed with
        // the item's hash.
        return item.hashCode() ^ ((int) (timestamp ^ (timestamp >>> 32) ^ 1000003L) * 1000003);
    }
}
