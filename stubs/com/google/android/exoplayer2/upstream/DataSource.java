/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves: only the members this app calls, written from its callers. */
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

/** Reads data sequentially from an opened {@link DataSpec}. */
public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }

    void addTransferListener(TransferListener transferListener);

    /** @return the number of bytes that can be read, or {@code -1} if unknown */
    long open(DataSpec dataSpec) throws IOException;

    /** @return the number of bytes read, or {@code -1} at the end of the data */
    int read(byte[] buffer, int offset, int readLength) throws IOException;

    Uri getUri();

    /** The two checked failures of closing: the file one and the HTTP one. */
    void close() throws FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException;
}
