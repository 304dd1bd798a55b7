/*
 * A VolumeRamp whose completion resumes playback on its controller and, when restoreVolume is set,
 * also sets the controller's volume to full (1f).
 */
package unnamed;

public final class FadeInRamp extends VolumeRamp {

    private final boolean enabled;
    private final boolean restoreVolume;

    public FadeInRamp(final PlaybackController controller,
                      final float requestedVolume, final boolean restoreVolume) {
        super(controller, requestedVolume, 0f);

        enabled = true;
        this.restoreVolume = restoreVolume;
    }

    @Override
    protected final void onComplete() {
        super.onComplete();

        final PlaybackController controller = getController();
        // The base completion has already run by this point, so a null controller only skips play
        // and the volume reset; enabled is true for every instance.
        if (controller == null || !enabled) {
            return;
        }

        controller.play();
        if (restoreVolume) {
            controller.setVolume(1f);
        }
    }
}
