/*
 * Reads a ThemeRadioForUser from the current row: the parent's six columns plus the added time,
 * user rank, discovery level and user id. readThemeRadio, map and bindThemeRadio all end in
 * bindThemeRadioForUser. That method binds the parent's fields first, so the parent's tag
 * splitting and favourite handling still apply, and then the four extra columns.
 */
package unnamed;

import android.database.Cursor;

public final class ThemeRadioForUserCursor extends ThemeRadioCursor {

	private int addedTimeColumn;

	private int userRankColumn;

	private int discoveryLevelColumn;

	private int userIdColumn;

	@Override
	public final ThemeRadio readThemeRadio() {
		return newThemeRadioForUser();
	}

	@Override
	public final void bindThemeRadio(ThemeRadio themeRadio) {
		// A plain ThemeRadio fails this cast, so callers must pass a ThemeRadioForUser.
		bindThemeRadioForUser((ThemeRadioForUser) themeRadio);
	}

	@Override
	public final Object map() {
		return newThemeRadioForUser();
	}

	public ThemeRadioForUserCursor(Cursor cursor) {
		super(cursor);
		addedTimeColumn = cursor.getColumnIndex(ThemeRadiosForUserDao.ThemeRadiosForUserColumns.addedTime.name);
		userRankColumn = cursor.getColumnIndex(ThemeRadiosForUserDao.ThemeRadiosForUserColumns.userRank.name);
		discoveryLevelColumn = cursor.getColumnIndex(ThemeRadiosForUserDao.ThemeRadiosForUserColumns.discoveryLevel.name);
		userIdColumn = cursor.getColumnIndex(ThemeRadiosForUserDao.ThemeRadiosForUserColumns.userId.name);
	}

	private ThemeRadioForUser newThemeRadioForUser() {
		ThemeRadioForUser themeRadioForUser = new ThemeRadioForUser();
		bindThemeRadioForUser(themeRadioForUser);
		return themeRadioForUser;
	}

	private void bindThemeRadioForUser(ThemeRadioForUser themeRadioForUser) {
		// It must be super: an unqualified bindThemeRadio would reach this class's override, which
		// calls back into this method and recurses without end.
		super.bindThemeRadio(themeRadioForUser);
		themeRadioForUser.addedTime = readAddedTime();
		themeRadioForUser.userRank = readUserRank();
		themeRadioForUser.discoveryLevel = readDiscoveryLevel();
		themeRadioForUser.userId = readUserId();
	}

	/**
	 * Each reader uses an index resolved in the constructor, so the cursor must stay the one given
	 * there.
	 */
	private Long readAddedTime() {
		return CursorUtils.getNullableLong(cursor, addedTimeColumn);
	}

	private Integer readUserRank() {
		return CursorUtils.getNullableInteger(cursor, userRankColumn);
	}

	private String readDiscoveryLevel() {
		return CursorUtils.getNullableString(cursor, discoveryLevelColumn);
	}

	private String readUserId() {
		return CursorUtils.getNullableString(cursor, userIdColumn);
	}

}
