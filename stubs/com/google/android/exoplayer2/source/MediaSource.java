/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves: only the members this app calls, written from its callers. */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

/** Media to play: a URI and the factory of the data sources that read it. */
public interface MediaSource {
    Uri getUri();

    DataSource.Factory getDataSourceFactory();
}
