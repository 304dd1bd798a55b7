/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves: only the members this app calls, written from its callers. */
package com.google.android.exoplayer2.audio;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

/**
 * The audio renderer. With the platform player the decoding happens there; the renderer is the
 * target of volume messages and is told the audio session id once the media is prepared.
 */
public class MediaCodecAudioRenderer implements Renderer {
    private final Handler eventHandler;
    private final AudioRendererEventListener eventListener;

    public MediaCodecAudioRenderer(Context context, MediaCodecSelector mediaCodecSelector, Handler eventHandler, AudioRendererEventListener eventListener) {
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    /** Called by the player when the audio session of the prepared media is known. */
    public void onAudioSessionId(final int audioSessionId) {
        if (eventHandler != null && eventListener != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    eventListener.onAudioSessionId(audioSessionId);
                }
            });
        }
    }
}
