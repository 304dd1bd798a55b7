package unnamed;

public final class LiveTypeNames {

    /**
     * Get live type value.
     *
     * @param currentRole the type code
     * @return the live type
     */
    public static String toTypeName(String currentRole) {
        if ((currentRole == null) || ("-1".equals(currentRole))) {
            return "undefined";
        }
        if ("3".equals(currentRole)) {
            return "talk";
        }
        if ("4".equals(currentRole)) {
            return "external";
        }
        if ("5".equals(currentRole)) {
            return "livestream";
        }
        if ("6".equals(currentRole)) {
            return "live";
        }
        return "song";
    }
}
