package unnamed;

import android.content.ContentValues;

/**
 * Puts one value into ContentValues. A null value is stored as SQL NULL only when insertNulls is
 * true; otherwise the key is left out, so an update keeps the stored value.
 */
public final class ContentValuesUtils {

    private ContentValuesUtils() {
    }

    private static boolean skipOrPutNull(ContentValues values, String key, Object value, boolean insertNulls) {
        if (value != null) {
            return false;
        }
        if (insertNulls) {
            values.putNull(key);
        }
        return true;
    }

    public static void putString(ContentValues values, String key, String value, boolean insertNulls) {
        if (!skipOrPutNull(values, key, value, insertNulls)) {
            values.put(key, value);
        }
    }

    public static void putInteger(ContentValues values, String key, Integer value, boolean insertNulls) {
        if (!skipOrPutNull(values, key, value, insertNulls)) {
            values.put(key, value);
        }
    }

    /**
     * A flag is stored as 1 or 0.
     */
    public static void putInteger(ContentValues values, String key, Boolean value, boolean insertNulls) {
        putInteger(values, key, value == null ? null : Integer.valueOf(value.booleanValue() ? 1 : 0), insertNulls);
    }

    public static void putInteger(ContentValues values, String key, Long value, boolean insertNulls) {
        putLong(values, key, value, insertNulls);
    }

    /**
     * A numeric id kept as text; the INTEGER column's affinity stores it as a number.
     */
    public static void putInteger(ContentValues values, String key, String value, boolean insertNulls) {
        putString(values, key, value, insertNulls);
    }

    public static void putLong(ContentValues values, String key, Long value, boolean insertNulls) {
        if (!skipOrPutNull(values, key, value, insertNulls)) {
            values.put(key, value);
        }
    }

    /**
     * A date is stored as its time in milliseconds.
     */
    public static void putLong(ContentValues values, String key, java.util.Date value, boolean insertNulls) {
        putLong(values, key, value == null ? null : Long.valueOf(value.getTime()), insertNulls);
    }

    public static void putFloat(ContentValues values, String key, Float value, boolean insertNulls) {
        if (!skipOrPutNull(values, key, value, insertNulls)) {
            values.put(key, value);
        }
    }

    public static void putBoolean(ContentValues values, String key, Boolean value, boolean insertNulls) {
        if (!skipOrPutNull(values, key, value, insertNulls)) {
            values.put(key, value);
        }
    }

    /**
     * The date is a time in milliseconds.
     */
    public static void putDate(ContentValues values, String key, Long value, boolean insertNulls) {
        putLong(values, key, value, insertNulls);
    }

    public static void put(ContentValues values, String key, String value, boolean insertNulls) {
        putString(values, key, value, insertNulls);
    }

    public static void put(ContentValues values, String key, Integer value, boolean insertNulls) {
        putInteger(values, key, value, insertNulls);
    }

    public static void put(ContentValues values, String key, Long value, boolean insertNulls) {
        putLong(values, key, value, insertNulls);
    }

    public static void put(ContentValues values, String key, Boolean value, boolean insertNulls) {
        putBoolean(values, key, value, insertNulls);
    }
}
