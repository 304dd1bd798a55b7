/*
 * Holds one notification row as public fields, each documented against a NotificationContract
 * column, and returns only mId from getValue. NotificationCursor creates these objects and fills
 * each field from the cursor's current row, so a field added here needs a matching read there.
 * Equality and hashing cover all thirteen fields with null-safe comparisons. As a result, two
 * objects with the same mId but, say, a different mRead are unequal, even though getValue gives
 * the same id for both.
 */
package unnamed;

public class AppNotification implements ScopedSupplier {
	/**
	 * Unique ID for this notification. Map to
	 *  {@link unnamed.NotificationContract.NotificationColumns#NotificationId}
	 */
	public String mId;

	/**
	 * Map to
	 *  {@link unnamed.NotificationContract.NotificationColumns#NotificationType}
	 */
	public String mType;

	/**
	 * Map to
	 *  {@link unnamed.NotificationContract.NotificationColumns#NotificationTitle}
	 */
	public String mTitle;

	/**
	 * Map to
	 *  {@link unnamed.NotificationContract.NotificationColumns#NotificationSubtitle}
	 */
	public String mSubtitle;

	/**
	 * Map to
	 *   {@link unnamed.NotificationContract.NotificationColumns#NotificationActors}
	 */
	public String mActors;

	/**
	 * Map to
	 *  {@link unnamed.NotificationContract.NotificationColumns#NotificationAttachments}
	 */
	public String mAttachments;

	/**
	 * Map to
	 *  {@link unnamed.NotificationContract.NotificationColumns#NotificationActions}
	 */
	public String mActions;

	/**
	 * Map to
	 *  {@link unnamed.NotificationContract.NotificationColumns#NotificationTheme}
	 */
	public String mTheme;

	/**
	 * Map to
	 *  {@link unnamed.NotificationContract.NotificationColumns#NotificationUrl}
	 */
	public String mUrl;

	/**
	 * Map to
	 *  {@link unnamed.NotificationContract.NotificationColumns#NotificationDate}
	 */
	public Long mDate;

	/**
	 * Map to
	 *  {@link unnamed.NotificationContract.NotificationColumns#NotificationRead}
	 */
	public Boolean mRead;

	/**
	 * Map to
	 *  {@link unnamed.NotificationContract.NotificationColumns#NotificationPinned}
	 */
	public Boolean mPinned;

	/**
	 * Map to {@link unnamed.NotificationContract.NotificationColumns#NotificationDismissed}
	 */
	public Boolean mDismissed;

	/**
	 * Returns only the id, not the whole object, and is null while mId has not been set.
	 */
	@Override
	public final Object getValue() {
		return mId;
	}

	/**
	 * Two notifications are equal only when they are the same class and every field matches, with
	 * null matching only null. The getClass test means a subclass instance never equals a plain
	 * AppNotification.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		AppNotification that = (AppNotification) o;

		// Each line uses one pattern: if this side is null the other side must be null too,
		// otherwise the values are compared with equals. A mismatch on any single field returns
		// false at once.
		if (mId != null ? !mId.equals(that.mId) : that.mId != null) return false;
		if (mType != null ? !mType.equals(that.mType) : that.mType != null) return false;
		if (mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null) return false;
		if (mSubtitle != null ? !mSubtitle.equals(that.mSubtitle) : that.mSubtitle != null)
			return false;
		if (mActors != null ? !mActors.equals(that.mActors) : that.mActors != null) return false;
		if (mAttachments != null ? !mAttachments.equals(that.mAttachments) : that.mAttachments != null)
			return false;
		if (mActions != null ? !mActions.equals(that.mActions) : that.mActions != null) return false;
		if (mTheme != null ? !mTheme.equals(that.mTheme) : that.mTheme != null) return false;
		if (mUrl != null ? !mUrl.equals(that.mUrl) : that.mUrl != null) return false;
		if (mDate != null ? !mDate.equals(that.mDate) : that.mDate != null) return false;
		if (mRead != null ? !mRead.equals(that.mRead) : that.mRead != null) return false;
		if (mPinned != null ? !mPinned.equals(that.mPinned) : that.mPinned != null) return false;
		// The last field returns its comparison directly instead of testing it and then returning
		// true.
		return mDismissed != null ? mDismissed.equals(that.mDismissed) : that.mDismissed == null;

	}

	/**
	 * Uses exactly the fields compared in equals, so equal objects always hash alike, and a null
	 * field contributes 0. With every field null the result is 0. With only mId set, the result is
	 * mId's hash multiplied by 31 twelve times, wrapping on int overflow.
	 */
	@Override
	public int hashCode() {
		int result = mId != null ? mId.hashCode() : 0;
		result = 31 * result + (mType != null ? mType.hashCode() : 0);
		result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
		result = 31 * result + (mSubtitle != null ? mSubtitle.hashCode() : 0);
		result = 31 * result + (mActors != null ? mActors.hashCode() : 0);
		result = 31 * result + (mAttachments != null ? mAttachments.hashCode() : 0);
		result = 31 * result + (mActions != null ? mActions.hashCode() : 0);
		result = 31 * result + (mTheme != null ? mTheme.hashCode() : 0);
		result = 31 * result + (mUrl != null ? mUrl.hashCode() : 0);
		result = 31 * result + (mDate != null ? mDate.hashCode() : 0);
		result = 31 * result + (mRead != null ? mRead.hashCode() : 0);
		result = 31 * result + (mPinned != null ? mPinned.hashCode() : 0);
		result = 31 * result + (mDismissed != null ? mDismissed.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Text fields are wrapped in single quotes and the Long and Boolean fields are not, so a
		// null string prints as 'null' and a null flag as null.
		return "AppNotification{" +
				"mId='" + mId + '\'' +
				", mType='" + mType + '\'' +
				", mTitle='" + mTitle + '\'' +
				", mSubtitle='" + mSubtitle + '\'' +
				", mActors='" + mActors + '\'' +
				", mAttachments='" + mAttachments + '\'' +
				", mActions='" + mActions + '\'' +
				", mTheme='" + mTheme + '\'' +
				", mUrl='" + mUrl + '\'' +
				", mDate=" + mDate +
				", mRead=" + mRead +
				", mPinned=" + mPinned +
				", mDismissed=" + mDismissed +
				'}';
	}
}
