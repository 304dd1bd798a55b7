/*
 * Extends Track with a payload string that takes part in equals and hashCode on top of the Track
 * results.
 */
package unnamed;

public class TrackWithPayload extends Track implements NamedEntry {
    public String payload;

    @Override
    public String toString() {
        // Only the payload is printed here; the Track fields are left out, unlike in the sibling
        // classes.
        return "TrackWithPayload{mPayload='" + this.payload + '\'' + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TrackWithPayload trackWithPayload = (TrackWithPayload) o;
        String str = this.payload;
        if (str != null) {
            return str.equals(trackWithPayload.payload);
        }
        return trackWithPayload.payload == null;
    }

    @Override
    public int hashCode() {
        // For payload "a" the result is super.hashCode() * 31 + 97, and a null payload adds 0.
        int hashCode = super.hashCode() * 31;
        String str = this.payload;
        return hashCode + (str != null ? str.hashCode() : 0);
    }
}
