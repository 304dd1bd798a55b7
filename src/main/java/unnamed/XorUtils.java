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
}
