/*
 * Playlist extended with the time it was added and a user id, filled by
 * PlaylistForUserCursorMapper. equals and hashCode build on Playlist's versions and then add the
 * two extra fields.
 */
package unnamed;

public class PlaylistForUser extends Playlist implements UserScoped {
    public Long addedTime;
    public String userId;

    @Override
    public String toString() {
        return "PlaylistForUser{" + super.toString() +
                "mAddedTime=" + this.addedTime +
                ", mUserId=" + this.userId +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        else if (o != null && this.getClass() == o.getClass()) {
            // Playlist.equals repeats the identity and class checks and compares all thirty
            // inherited fields. Only if it passes are the two extra fields checked.
            if (!super.equals(o)) {
                return false;
            }
            else {
                PlaylistForUser other = (PlaylistForUser) o;
                if (this.addedTime != null) {
                    if (!this.addedTime.equals(other.addedTime)) {
                        return false;
                    }
                }
                else if (other.addedTime != null) {
                    return false;
                }

                if (this.userId != null) {
                    return this.userId.equals(other.userId);
                }
                else {
                    return other.userId == null;
                }
            }
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int superHash = super.hashCode();
        int fieldHash;
        if (this.addedTime != null) {
            fieldHash = this.addedTime.hashCode();
        }
        else {
            fieldHash = 0;
        }

        // Continues the same ×31 scheme: superHash × 961 + addedTime hash × 31 + userId hash.
        // Example: superHash 1, a null addedTime and userId "a" give 961 + 0 + 97 = 1058.
        int hash = (superHash * 31 + fieldHash) * 31;
        if (this.userId != null) {
            fieldHash = this.userId.hashCode();
        }
        else {
            fieldHash = 0;
        }

        return hash + fieldHash;
    }
}
