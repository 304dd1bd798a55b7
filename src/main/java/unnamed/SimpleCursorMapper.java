/*
 * Maps the current row of a genre cursor to a new Genre. Column indices are resolved once in the
 * constructor from the GenreDao.GenreColumns names, and map reads the row the cursor is on.
 */
package unnamed;

import android.database.Cursor;

public final class SimpleCursorMapper implements CursorMapper2 {
    private Cursor cursor;
    private int idIndex;
    private int nameIndex;
    /**
     * Holds the index of the picture column; likewise, sizeIndex holds payload's index and
     * flagIndex holds status's.
     */
    private int pathIndex;
    private int sizeIndex;
    private int flagIndex;

    public SimpleCursorMapper(Cursor cursor) {
        this.cursor = cursor;
        this.idIndex = cursor.getColumnIndex("" + GenreDao.GenreColumns.idColumn.name);
        this.nameIndex = cursor.getColumnIndex("" + GenreDao.GenreColumns.nameColumn.name);
        this.pathIndex = cursor.getColumnIndex("" + GenreDao.GenreColumns.pictureColumn.name);
        this.sizeIndex = cursor.getColumnIndex("" + GenreDao.GenreColumns.payloadColumn.name);
        this.flagIndex = cursor.getColumnIndex("" + GenreDao.GenreColumns.statusColumn.name);
    }

    @Override
    public final Object map() {
        // A fresh Genre is made on every call. status is read as a nullable Integer and the other
        // four fields as nullable strings.
        Genre genre = new Genre();
        genre.id = CursorUtils.getNullableString(this.cursor, this.idIndex);
        genre.name = CursorUtils.getNullableString(this.cursor, this.nameIndex);
        genre.picture = CursorUtils.getNullableString(this.cursor, this.pathIndex);
        genre.payload = CursorUtils.getNullableString(this.cursor, this.sizeIndex);
        genre.status = CursorUtils.getNullableInteger(this.cursor, this.flagIndex);
        return genre;
    }
}
