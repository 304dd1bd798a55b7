/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves: only the members this app calls, written from its callers. */
package com.google.android.exoplayer2;

/** Buffering policy; the platform player buffers on its own. */
public class DefaultLoadControl {
    public DefaultLoadControl() {
    }
}
