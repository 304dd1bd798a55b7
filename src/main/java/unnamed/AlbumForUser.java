/*
 * Extends Album with addedTime and userId, and widens toString, equals and hashCode to include
 * these two fields on top of the Album result.
 */
package unnamed;

@SuppressWarnings("unused")
public class AlbumForUser extends Album implements UserLinkedItem {

    public Long addedTime;
    public String userId;


    public AlbumForUser() {
        super();
    }


    @Override
    public String toString() {
        return "AlbumForUser{" + super.toString() +
                "mAddedTime=" + addedTime +
                ", mUserId=" + userId +
                "}";
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {return true;}
        // The exact-class check runs before super.equals, so a plain Album and an AlbumForUser
        // never compare equal in either direction.
        if (o == null || getClass() != o.getClass()) {return false;}

        if (!super.equals(o)) {return false;}

        AlbumForUser that = (AlbumForUser) o;

        if (addedTime != null ? !addedTime.equals(that.addedTime) : that.addedTime != null) {
            return false;
        }
        return userId != null ? userId.equals(that.userId) : that.userId == null;

    }

    @Override
    public int hashCode() {

        int result = super.hashCode();
        result = 31 * result + (addedTime != null ? addedTime.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);

        return result;
    }

}
