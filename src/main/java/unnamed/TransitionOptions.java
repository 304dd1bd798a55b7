package unnamed;

/**
 * How the player moves to a new item: where it starts (position / mediaTime, in ms), whether it
 * plays at once there (immediate, the service's startInstantly; otherwise it stays paused), the fade-in length (fadeDuration, ms), whether it may crossfade
 * from the current item, and, for the service, whether playback is reported as started at once
 * (startInstantly) with the origin and trigger of the change. The defaults start from 0 and play.
 */
public final class TransitionOptions {
    public final boolean startInstantly;
    public final int mediaTime;
    public final String origin;
    public final int trigger;
    public int position;
    public boolean immediate;
    public int fadeDuration;
    public boolean allowCrossfade;

    public TransitionOptions() {
        this(true, 0, null, 0);
    }

    public TransitionOptions(boolean startInstantly, int mediaTime, String origin, int trigger) {
        this.startInstantly = startInstantly;
        this.mediaTime = mediaTime;
        this.origin = origin;
        this.trigger = trigger;
        this.position = mediaTime;
        this.immediate = startInstantly;
    }
}
