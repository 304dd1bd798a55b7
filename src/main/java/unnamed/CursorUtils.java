package unnamed;

import android.database.Cursor;

import java.util.Date;

/**
 * Null-aware reads of one column of the cursor's current row. A column index below 0 (a column
 * the query did not select) reads as SQL NULL.
 */
public final class CursorUtils {

    private CursorUtils() {
    }

    private static boolean isNull(Cursor cursor, int index) {
        return index < 0 || cursor.isNull(index);
    }

    public static String getNullableString(Cursor cursor, int index) {
        return isNull(cursor, index) ? null : cursor.getString(index);
    }

    public static Integer getNullableInteger(Cursor cursor, int index) {
        return isNull(cursor, index) ? null : Integer.valueOf(cursor.getInt(index));
    }

    public static Long getNullableLong(Cursor cursor, int index) {
        return isNull(cursor, index) ? null : Long.valueOf(cursor.getLong(index));
    }

    public static Float getNullableFloat(Cursor cursor, int index) {
        return isNull(cursor, index) ? null : Float.valueOf(cursor.getFloat(index));
    }

    /**
     * Any non-zero value reads as true.
     */
    public static Boolean getNullableBoolean(Cursor cursor, int index) {
        return isNull(cursor, index) ? null : Boolean.valueOf(cursor.getInt(index) != 0);
    }

    public static String getString(Cursor cursor, int index) {
        return getNullableString(cursor, index);
    }

    public static String getString(Cursor cursor, String column) {
        return getNullableString(cursor, cursor.getColumnIndex(column));
    }

    /**
     * SQL NULL reads as false.
     */
    public static boolean getBoolean(Cursor cursor, int index) {
        return !isNull(cursor, index) && cursor.getInt(index) != 0;
    }

    public static int getInt(Cursor cursor, int index, int defaultValue) {
        return isNull(cursor, index) ? defaultValue : cursor.getInt(index);
    }

    public static int getInt(Cursor cursor, String column) {
        return getInt(cursor, cursor.getColumnIndex(column), 0);
    }

    public static int getIntOrDefault(Cursor cursor, int index, int defaultValue) {
        return getInt(cursor, index, defaultValue);
    }

    /**
     * SQL NULL reads as 0.
     */
    public static long getLong(Cursor cursor, int index) {
        return isNull(cursor, index) ? 0L : cursor.getLong(index);
    }

    /**
     * Reads a time in milliseconds; SQL NULL gives null.
     */
    public static Date getDate(Cursor cursor, int index) {
        return isNull(cursor, index) ? null : new Date(cursor.getLong(index));
    }
}
