package unnamed;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Thin wrapper around {@code String} functionality. Just the few additional
 * convenience methods, the rest is in the base string class.
 */
public final class Strings {

    /**
     * Convenience method, decode UTF-8 binary blob.
     * @param bytes to decode
     * @return the string as decoded from the binary array or an empty string if
     *     {@code null} was passed.
     */
    @SuppressFBWarnings(value = "DM_DEFAULT_ENCODING")
    public static String decodeUtf8(byte[] bytes) {
        String result = "";
        // A null input gives an empty string.
        if (bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                String charset = Charset.defaultCharset().name();
                result = new String(bytes);
            }
        }
        return result;
    }

    /**
     * Convenience method, encode string to UTF-8 format.
     *
     * @param content to encode
     * @return a byte array with the content encoded in UTF-8. Will return an empty array in case
     *     {@code null} is passed.
     */
    @SuppressFBWarnings(value = "DM_DEFAULT_ENCODING")
    public static byte[] encodeUtf8(String content) {
        byte[] result = {};
        // A null input gives an empty array.
        if (content != null) {
            try {
                result = content.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                String charset = Charset.defaultCharset().name();
                result = content.getBytes();
            }
        }
        return result;
    }

    /**
     * Concatenates two string arrays.
     *
     * @param array1 the one to append
     * @param array2 the one to append
     * @return simple concatenated array, or {@code array1} if {@code array2} is empty
     */
    public static String[] concat(final String[] array1, final String... array2) {
        // A null or empty array2 returns array1 itself, not a copy. Otherwise array1 must not be
        // null. Example: {"a"} and {"b", "c"} give {"a", "b", "c"}.
        if (ArrayUtils.isEmpty(array2)) {
            return array1;
        }
        String[] result = new String[array1.length + array2.length];
        System.arraycopy(array1, 0, result, 0, array1.length);
        System.arraycopy(array2, 0, result, array1.length, array2.length);
        return result;
    }

    /**
     * Join a list of Strings into one String, skipping empty Strings.
     *
     * @param separator Used to separate two Strings in the resulting String
     * @param parts The list of Strings to join.
     * @return A String containing the parts joined in the same order they were received separated
     *     by separator
     */
    public static String join(String separator, String... parts) {
        // Null or no parts give an empty string. Empty and null parts are skipped.
        if (ArrayUtils.isEmpty(parts)) {
            return "";
        }
        return joinList(separator, false, Arrays.asList(parts));
    }

    /**
     * Join a list of Strings into one String.
     *
     * @param separator The separator to be used in the resulting String.
     * @param keepEmptyStrings If True, empty Strings will be kept, if False, empty Strings
     *     will be skipped.
     * @param parts The list of Strings to join.
     * @return A String containing the parts joined in the same order they were received separated
     *     by separator
     */
    public static String joinList(String separator, boolean keepEmptyStrings, List<String> parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            // Each kept part is followed by the separator, and the trailing separator is removed
            // afterwards. Example: "," with ["a", "", "b"] gives "a,b" when skipping empty parts
            // and "a,,b" when keeping them. A kept null part is appended as "null".
            if (!keepEmptyStrings && isEmpty(part)) {
                continue;
            }
            sb.append(part);
            sb.append(separator);
        }
        if (sb.length() > 0) {
            sb.delete(sb.length() - separator.length(), sb.length());
        }
        return sb.toString();
    }

    /**
     * Returns another string if the object is null.
     *
     * @param obj value to also check for null
     * @param defaultValue value to return if so
     * @return {@code defaultValue} if {@code obj} is null, else {@code obj.toString()}.
     */
    public static <T> String toStringOrDefault(T obj, String defaultValue) {
        return obj == null ? defaultValue : obj.toString();
    }

    /**
     * Convenience method for {@link String#format(String, Object...)}. It does
     * not format if no arguments are given or the string is empty, it just returns
     * the raw string. Locale is enforced to {@code Locale.US}.
     *
     * @param raw string to format
     * @param args to apply (empty varargs is valid)
     * @return the formatted string.
     */
    public static String format(String raw, Object... args) {
        // With no arguments, raw is returned unformatted, so a string such as "100%" passes
        // through. An empty or null raw is also returned as is.
        if (ArrayUtils.isEmpty(args)) {
            return raw;
        }
        return isEmpty(raw)? raw : String.format(Locale.US, raw, args);
    }

    public static String[] toArray(List<String> list) {
        // The array is presized to the list's length, so toArray fills it in place.
        return list.toArray(new String[list.size()]);
    }

    public static String stripNonPrintable(String text) {
        // Keeps only characters from U+0020 to U+007E. Everything else is removed, including
        // non-ASCII letters.
        return text.replaceAll("[^\\u0020-\\u007e]", "");
    }

    /**
     * Returns a hex string for {@code str}.
     *
     * @param str the string to represent as a hex sequence
     * @return a hex string representation of {@code str}.
     */
    public static String charsToHex(final String str) {
        // Each char gives at least two hex digits, and chars above 0xFF give three or four, so the
        // output is not fixed-width. Example: "\n" gives "0a", and 'A' followed by U+0100 gives
        // "41100".
        StringBuilder buff = new StringBuilder(str.length() * 2);
        for (int i = 0; i < str.length(); i++) {
            String hex = Integer.toHexString(str.charAt(i));
            if (hex.length() < 2) {
                buff.append('0');
            }
            buff.append(hex);
        }
        return buff.toString();
    }

    /**
     * Returns a hex string for {@code bytes}.
     *
     * @param bytes the byte array to represent as a hex sequence
     * @return a hex string representation of {@code bytes}.
     */
    public static String bytesToHex(final byte[] bytes) {
        StringBuilder buff = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF treats the byte as unsigned. Example: -1 gives "ff", and 10 gives
            // "0a".
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() < 2) {
                buff.append('0');
            }
            buff.append(hex);
        }
        return buff.toString();
    }

    public static boolean isEmpty(CharSequence text) {
        // Null counts as empty.
        return text == null || text.length() == 0;
    }
}
