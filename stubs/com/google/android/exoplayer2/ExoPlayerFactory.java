/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves: only the members this app calls, written from its callers. */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class ExoPlayerFactory {
    private static BandwidthMeter defaultBandwidthMeter;

    private ExoPlayerFactory() {
    }

    public static synchronized BandwidthMeter getDefaultBandwidthMeter() {
        if (defaultBandwidthMeter == null) {
            defaultBandwidthMeter = new BandwidthMeter() {
            };
        }
        return defaultBandwidthMeter;
    }
}
