package unnamed;

/**
 * The media type code of a track ("0" a song ... "6" a live radio, see LiveTypeNames) as a number.
 */
public final class TrackTypes {

    private TrackTypes() {
    }

    /**
     * -1 when the track has no type code or it is not a number.
     */
    public static int resolve(Track3 track) {
        String code = track.getTypeCode();
        if (code == null) {
            return -1;
        }
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
