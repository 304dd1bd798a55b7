/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves: only the members this app calls, written from its callers. */
package com.google.android.exoplayer2.trackselection;

/** Track selection; the platform player plays the single audio track of the source. */
public class DefaultTrackSelector {
    public DefaultTrackSelector() {
    }
}
