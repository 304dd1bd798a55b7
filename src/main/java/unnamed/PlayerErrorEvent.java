/*
 * Immutable record of a player error: the track, the exception's class name and whether the error
 * was fatal. Only toString exposes these fields, printing them under m-prefixed labels.
 */
package unnamed;

public final class PlayerErrorEvent {
    private final Track4 track;
    private final String exceptionClassName;
    private final boolean fatal;

    public PlayerErrorEvent(final String exceptionClassName, final boolean isFatal, final Track4 track) {
        this.exceptionClassName = exceptionClassName;
        this.fatal = isFatal;
        this.track = track;
    }


    @Override
    public String toString() {
        return "PlayerErrorEvent{"
                + "mTrack=" + track
                + ", mExceptionClassName='" + exceptionClassName + '\''
                + ", mIsFatal=" + fatal
                + '}';
    }
}
