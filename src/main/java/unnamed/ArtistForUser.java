/*
 * Model for an artist stored against a user. It extends Artist with the time it was added and the
 * owning user id. Its toString, equals and hashCode build on Artist's versions and add both
 * fields, and Jackson skips unknown JSON properties when reading it.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Artist representation with data specific to a user.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ArtistForUser extends Artist implements UserItem {
    @SuppressWarnings("WeakerAccess")
    public Long addedTime;
    @SuppressWarnings("WeakerAccess")
    public String userId;


    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ArtistForUser{");
        sb.append(super.toString());
        sb.append("mAddedTime=").append(addedTime);
        sb.append(", mUserId=").append(userId);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ArtistForUser that = (ArtistForUser) o;

        // Null-safe comparison: two null addedTime values match, but one null and one set do not.
        if (addedTime != null ? !addedTime.equals(that.addedTime) : that.addedTime != null)
            return false;
        return userId != null ? userId.equals(that.userId) : that.userId == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each field is folded in with the usual 31 multiplier, so with both fields null the
        // result is 961 times Artist's hash.
        result = 31 * result + (addedTime != null ? addedTime.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        return result;
    }
}
