/*
 * Turns the current row of a lyrics cursor into a new Lyrics object. The constructor looks up each
 * column index once, using the names in LyricsDao.LyricsColumns. map then reads whatever row the
 * cursor is on, so the caller must move the cursor before each map call.
 */
package unnamed;

import android.database.Cursor;

public final class LyricsCursorMapper<T extends Lyrics> implements CursorMapper2 {
    private Cursor cursor;
    private int idIndex;
    private int syncJsonIndex;
    private int textIndex;
    private int copyrightsIndex;
    private int writersIndex;
    private int syncJsonTypeIndex;

    public LyricsCursorMapper(Cursor cursor) {
        this.cursor = cursor;
        // Cursor.getColumnIndex returns -1 when a column is not in the query, and that value is
        // stored unchanged.
        this.idIndex = cursor.getColumnIndex(LyricsDao.LyricsColumns.idColumn.name);
        this.textIndex = cursor.getColumnIndex(LyricsDao.LyricsColumns.textColumn.name);
        this.syncJsonIndex = cursor.getColumnIndex(LyricsDao.LyricsColumns.syncJsonColumn.name);
        this.copyrightsIndex = cursor.getColumnIndex(LyricsDao.LyricsColumns.copyrightsColumn.name);
        this.writersIndex = cursor.getColumnIndex(LyricsDao.LyricsColumns.writersColumn.name);
        this.syncJsonTypeIndex = cursor.getColumnIndex(LyricsDao.LyricsColumns.syncJsonTypeColumn.name);
    }

    @Override
    public final Object map() {
        // A fresh Lyrics is made on every call, so objects returned for earlier rows are not
        // overwritten.
        Lyrics lyrics = new Lyrics();
        lyrics.id = CursorUtils.getNullableString(this.cursor, this.idIndex);
        lyrics.text = CursorUtils.getNullableString(this.cursor, this.textIndex);
        lyrics.syncJson = CursorUtils.getNullableString(this.cursor, this.syncJsonIndex);
        lyrics.copyrights = CursorUtils.getNullableString(this.cursor, this.copyrightsIndex);
        lyrics.writers = CursorUtils.getNullableString(this.cursor, this.writersIndex);
        lyrics.syncJsonType = CursorUtils.getNullableInteger(this.cursor, this.syncJsonTypeIndex);
        return lyrics;
    }
}
