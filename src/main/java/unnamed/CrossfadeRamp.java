package unnamed;

/**
 * The ramp of TrackPlaybackManager.crossfadeToTrack: the volume rises from silence to the
 * requested level (the outgoing/incoming players follow it, see TrackPlaybackManager.setVolume).
 */
public final class CrossfadeRamp extends VolumeRamp {

    public CrossfadeRamp(final PlaybackController controller, final float requestedVolume) {
        super(controller, 0f, requestedVolume);
    }
}
