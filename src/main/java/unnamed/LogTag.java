/*
 * Holds one private constant string named TAG and nothing else.
 */
package unnamed;

public class LogTag {
    private static final String TAG
            = "avj";
}
