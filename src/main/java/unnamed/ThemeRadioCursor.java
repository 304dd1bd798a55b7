/*
 * Maps the current cursor row to a ThemeRadio. Column indexes are resolved once in the
 * constructor, and each call to map or readThemeRadio fills a fresh object from whatever row the
 * caller has positioned the cursor on.
 */
package unnamed;

import android.database.Cursor;

import java.util.Arrays;

public class ThemeRadioCursor<T extends ThemeRadio>
		implements CursorMapper2 {
	
	@Override
	public Object map() {
		return readThemeRadio();
	}

	Cursor cursor;
	private int idColumn;
	private int nameColumn;
	private int md5ImageColumn;
	private int tagsColumn;
	private int globalRankColumn;
	private int favouriteColumn;

	public ThemeRadioCursor(Cursor cursor) {
		this.cursor = cursor;
		idColumn = cursor.getColumnIndex(ThemeRadiosDao.ThemeRadioColumns.id.name);
		nameColumn = cursor.getColumnIndex(ThemeRadiosDao.ThemeRadioColumns.name.name);
		md5ImageColumn = cursor.getColumnIndex(ThemeRadiosDao.ThemeRadioColumns.md5Image.name);
		tagsColumn = cursor.getColumnIndex(ThemeRadiosDao.ThemeRadioColumns.tags.name);
		globalRankColumn = cursor.getColumnIndex(ThemeRadiosDao.ThemeRadioColumns.globalRank.name);
		favouriteColumn = cursor.getColumnIndex(ThemeRadiosDao.ThemeRadioColumns.isFavourite.name);
	}

	public T readThemeRadio() {
		// The unchecked cast creates a plain ThemeRadio whatever T is; ThemeRadioForUserCursor
		// overrides this method to return its own type.
		T themeRadio = (T) new ThemeRadio();
		bindThemeRadio(themeRadio);
		return themeRadio;
	}

	public void bindThemeRadio(T themeRadio) {
		themeRadio.id = CursorUtils.getNullableString(cursor, idColumn);
		themeRadio.name = CursorUtils.getNullableString(cursor, nameColumn);
		themeRadio.md5Image = CursorUtils.getNullableString(cursor, md5ImageColumn);
		String stringTags = CursorUtils.getNullableString(cursor, tagsColumn);
		themeRadio.tags = stringTags == null ? null : Arrays.asList(stringTags.split("\u241d"));
		themeRadio.setFavourite(CursorUtils.getBoolean(cursor, favouriteColumn));
		themeRadio.globalRank = CursorUtils.getNullableInteger(cursor, globalRankColumn);
	}

}
