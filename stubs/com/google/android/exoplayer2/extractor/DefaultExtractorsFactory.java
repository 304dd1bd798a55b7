/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves: only the members this app calls, written from its callers. */
package com.google.android.exoplayer2.extractor;

/** Container formats (mp3, aac, ...); the platform player picks the extractor itself. */
public final class DefaultExtractorsFactory {
    public DefaultExtractorsFactory() {
    }
}
