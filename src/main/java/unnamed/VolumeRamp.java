package unnamed;

import java.lang.ref.WeakReference;

/**
 * Moves a PlaybackController's volume from one level to another over the duration passed to
 * start, with the cosine easing of AnimatedHandler. The controller is held weakly: once it is
 * gone the ramp does nothing.
 */
public abstract class VolumeRamp extends AnimatedHandler {

    private final WeakReference<PlaybackController> controllerRef;
    private final float fromVolume;
    private final float toVolume;

    public VolumeRamp(final PlaybackController controller, final float fromVolume, final float toVolume) {
        this.controllerRef = new WeakReference<>(controller);
        this.fromVolume = fromVolume;
        this.toVolume = toVolume;
    }

    protected final PlaybackController getController() {
        return controllerRef.get();
    }

    @Override
    protected void onStart() {
        final PlaybackController controller = getController();
        if (controller != null) {
            controller.setVolume(fromVolume);
        }
    }

    @Override
    protected void onProgress(final float progress) {
        final PlaybackController controller = getController();
        if (controller != null) {
            controller.setVolume(interpolate(fromVolume, toVolume));
        }
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected void onComplete() {
        final PlaybackController controller = getController();
        if (controller != null) {
            controller.setVolume(toVolume);
        }
    }
}
