package unnamed;

/**
 * STAND-IN. The app keeps some of its strings hidden and XorUtils turns them back into text; the
 * project's rules forbid decoding them or writing a working decoder, so this class decodes nothing:
 * decode returns an empty string whatever it is given (App passes it an empty array anyway).
 */
public final class XorUtils {

    private XorUtils() {
    }

    public static String decode(int[] encoded) {
        return "";
    }

    /**
     * The licence answer's key step (a data format, not a hidden string): the parts, all of one length,
     * combined character by character with XOR.
     */
    public static String xorChars(String[] parts) {
        char[] out = new char[parts[0].length()];
        for (int i = 0; i < out.length; i++) {
            for (String part : parts) {
                out[i] ^= part.charAt(i);
            }
        }
        return new String(out);
    }
}
