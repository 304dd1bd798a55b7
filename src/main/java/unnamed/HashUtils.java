/*
 * Returns the MD5 of salt followed by text, encoded as UTF-8, as lowercase hex.
 * BigInteger.toString(16) drops leading zeros, so a digest starting with a zero byte yields fewer
 * than 32 characters.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    public static final String TAG = "aer";

    public static String md5(String salt, String text) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        String str = salt + text;
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(str.getBytes("UTF-8"));
        return (new BigInteger(1, md.digest())).toString(16);
    }
}
