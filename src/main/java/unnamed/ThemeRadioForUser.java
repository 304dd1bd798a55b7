/*
 * A ThemeRadio extended with an added time, a user rank, a discovery level and a user id. equals
 * and hashCode defer to the parent first and then fold in the four extra fields in declaration
 * order.
 */
package unnamed;

public class ThemeRadioForUser extends ThemeRadio
		implements IdentifiedForUser {

	public Long addedTime;

	public Integer userRank;

	public String discoveryLevel;

	public String userId;

	@Override
	public String toString() {
		// Unlike PodcastForUser, the own fields come first and the parent's text follows after a
		// space, as in ThemeRadioForUser{mAddedTime=5, ...} ThemeRadio{...}.
		return "ThemeRadioForUser{" +
				"mAddedTime=" + addedTime +
				", mUserRank=" + userRank +
				", mDiscoveryLevel=" + discoveryLevel +
				", mUserId=" + userId +
				"} " + super.toString();
	}

	@SuppressWarnings("SimplifiableIfStatement")
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The exact class check keeps equality symmetric with ThemeRadio, which also compares
		// getClass, so neither type ever equals the other.
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		final ThemeRadioForUser that = (ThemeRadioForUser) o;

		if (addedTime != null ? !addedTime.equals(that.addedTime) : that.addedTime != null) return false;
		if (userRank != null ? !userRank.equals(that.userRank) : that.userRank != null) return false;
		if (discoveryLevel != null ? !discoveryLevel.equals(that.discoveryLevel) : that.discoveryLevel != null)
			return false;
		return userId != null ? userId.equals(that.userId) : that.userId == null;

	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (addedTime != null ? addedTime.hashCode() : 0);
		result = 31 * result + (userRank != null ? userRank.hashCode() : 0);
		result = 31 * result + (discoveryLevel != null ? discoveryLevel.hashCode() : 0);
		result = 31 * result + (userId != null ? userId.hashCode() : 0);
		return result;
	}
}
