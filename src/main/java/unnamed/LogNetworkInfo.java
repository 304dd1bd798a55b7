/*
 * Immutable NetworkInfo2 value of a network type and subtype, both required to be non-null, with
 * value-based equality and hashing.
 */
package unnamed;

final class LogNetworkInfo extends NetworkInfo2 {

    private final String type;
    private final String subtype;

    LogNetworkInfo(String type, String subtype) {
        // Rejecting null here lets equals and hashCode dereference both fields without further
        // checks.
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (subtype == null) {
            throw new NullPointerException("Null subtype");
        }
        this.subtype = subtype;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getSubtype() {
        return subtype;
    }

    @Override
    public String toString() {
        return "LogNetworkInfo{"
                + "type=" + type
                + ", subtype=" + subtype
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any NetworkInfo2 implementation and compares through its getters.
        if (o instanceof NetworkInfo2) {
            NetworkInfo2 that = (NetworkInfo2) o;
            return (this.type.equals(that.getType())) &&
                    (this.subtype.equals(that.getSubtype()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR mixing as LogDeviceInfo, over the two
        // strings' hash codes in order.
        int h = 1;
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= subtype.hashCode();
        return h;
    }
}
