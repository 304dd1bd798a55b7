/*
 * Holds only a Companion singleton whose class declares no members.
 */
package unnamed;

public final class ScreenNames {
    public static final Companion companion = new Companion();

    public static final class Companion {

        private Companion() {}

    }
}
