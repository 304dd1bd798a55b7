/*
 * Extends ExoPlayer's MediaCodec audio renderer so that each reported audio session id reaches the
 * given listener as a task posted on the event handler's thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

/**
 * Audio renderer that reports the audio session id to its listener on the event handler.
 */
public final class AudioRendererWrapper extends MediaCodecAudioRenderer {

    private final Handler eventHandler;
    private final AudioRendererWrapper.AudioSinkErrorListener listener;

    public AudioRendererWrapper(Context context, MediaCodecSelector codecSelector, Handler eventHandler, AudioSinkErrorListener listener) {
        super(context, codecSelector, eventHandler, listener);
        this.eventHandler = eventHandler;
        this.listener = listener;

    }

    /**
     * With a null event handler the session id is dropped; otherwise the listener call runs later
     * on the handler's thread, not on the renderer's.
     */
    @Override public final void onAudioSessionId(final int audioSessionId) {
        Handler handler = eventHandler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override public void run() {
                    AudioRendererWrapper.this.listener.onAudioSessionId(audioSessionId);
                }
            });
        }
    }

    /**
     * Listener type the constructor accepts; it is also passed to the superclass as its event
     * listener.
     */
    public interface AudioSinkErrorListener extends AudioRendererEventListener {

        @Override
        void onAudioSessionId(int audioSessionId);
    }

}
