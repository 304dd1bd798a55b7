/*
 * Maps integer player state codes to upper-case labels; 14 is ERROR, the code PlaybackHelper
 * passes to onError.
 */
package unnamed;

/**
 * Readable names of player states.
 *
 */
public final class PlayerStateNames {

    /**
     * Convert a player state to a readable name.
     *
     * @param state the player state
     * @return the state name
     */
    public static String toStateName(final int state) {

        String stateStr = "";
        // Codes 0 to 10 and 12 to 14 have names; any other value, such as 11 or -1, yields "??? "
        // followed by the number, e.g. "??? 11".
        switch (state) {
            case 0:
                stateStr = "UNKNOWN";
                break;
            case 3:
                stateStr = "BUFFERING";
                break;
            case 14:
                stateStr = "ERROR";
                break;
            case 8:
                stateStr = "FINISHING";
                break;
            case 7:
                stateStr = "PAUSED";
                break;
            case 5:
                stateStr = "PLAYING";
                break;
            case 6:
                stateStr = "RESUMING";
                break;
            case 13:
                stateStr = "SERVICE_KILLED";
                break;
            case 12:
                stateStr = "STOPPED";
                break;
            case 1:
                stateStr = "TRACK_CHANGE";
                break;
            case 2:
                stateStr += "WAITING_FOR_DOWNLOAD";
                break;
            case 9:
                stateStr += "REPEATING";
                break;
            case 10:
                stateStr += "TRACK_END";
                break;
            case 4:
                stateStr += "READY";
                break;
            default:
                stateStr = "??? " + state;
        }

        return stateStr;
    }
}
