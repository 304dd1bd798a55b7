/*
 * Stores a Duration as a plain millisecond count. Equality compares only toMillis(), so this
 * matches any Duration of the same length. hashCode folds the 64-bit count into an int and XORs in
 * a fixed constant.
 */
package unnamed;

final class MillisDuration extends Duration {

    private final long millis;

    MillisDuration(long millis) {
        this.millis = millis;
    }

    @Override
    public long toMillis() {
        return millis;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Duration) {
            Duration other = (Duration) o;
            return millis == other.toMillis();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (int) ((millis ^ (millis >>> 32)) ^ 1000003);
    }

    @Override
    public String toString() {
        return "Duration{" +
                "toMillis=" + millis +
                '}';
    }
}
