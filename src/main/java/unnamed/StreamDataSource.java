/*
 * Reads a stream through an ExoPlayer DataSource. open takes the source and a DataSpec and returns
 * a long, read fills part of a byte buffer, and close ends the stream.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DataSource;

public interface StreamDataSource {

    long open(DataSource source, DataSpec dataSpec) throws IOException;

    void close() throws FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException;

    int read(byte[] buffer, int offset, int readLenght) throws IOException;

}
