/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves: only the members this app calls, written from its callers. */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

/** A player that plays one prepared media source and takes messages for its renderers. */
public interface ExoPlayer extends Player {
    void prepare(MediaSource mediaSource);

    PlayerMessage createMessage(Renderer target);
}
