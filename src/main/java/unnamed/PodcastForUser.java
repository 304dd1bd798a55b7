/*
 * A Podcast plus the time it was added and the owning user's id; equality and hashing extend the
 * parent's with these two fields.
 */
package unnamed;

public class PodcastForUser extends Podcast
		implements IdentifiedStrict {

	public Long addedTime;

	public String userId;

	@Override
	public String toString() {
		// The parts are joined with no separators, so the output looks like
		// PodcastForUser{Podcast{...}mAddedTime=5mUserId=u}.
		return "PodcastForUser{" +
				super.toString() +
				"mAddedTime=" + addedTime +
				"mUserId=" + userId +
				'}';
	}

	@SuppressWarnings("SimplifiableIfStatement")
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Because of the exact class check, a PodcastForUser never equals a plain Podcast, even
		// when all shared fields match.
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		PodcastForUser that = (PodcastForUser) o;

		if (addedTime != null ? !addedTime.equals(that.addedTime) : that.addedTime != null) return false;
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
