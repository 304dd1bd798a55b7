package unnamed;

import android.content.Context;
import android.media.audiofx.Equalizer;

/**
 * The equaliser of the player's audio session. The players report their audio session id as a
 * detailed position (JukeboxPlayer's audio listener); GatedProgressListener lets it through only
 * while the equaliser is enabled (EqualizerPreferences), and the equaliser is then attached to
 * that session.
 */
public final class AudioEffects implements ProgressListener {
    private final Context context;
    private Equalizer equalizer;
    private int audioSessionId;

    public AudioEffects(Context context) {
        this.context = context;
    }

    @Override
    public void onPosition(int position) {
    }

    @Override
    public synchronized void onPositionDetailed(int audioSessionId, boolean isBadConnection) {
        if (audioSessionId == 0 || audioSessionId == this.audioSessionId) {
            return;
        }
        this.audioSessionId = audioSessionId;
        if (equalizer != null) {
            equalizer.release();
            equalizer = null;
        }
        try {
            equalizer = new Equalizer(0, audioSessionId);
            equalizer.setEnabled(true);
        } catch (RuntimeException e) {
            // The device offers no equaliser for this session.
            LogReporter.report(e);
        }
    }
}
