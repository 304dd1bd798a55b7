/*
 * Loads image data from the download cache, keeping the opened stream in a field so cleanup can
 * close it afterwards.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.InputStream;

public final class StreamDataFetcher implements MediaDataFetcher {


    private InputStream stream;

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback, StreamRequest data, int outWidth, int outHeight) {
        // Each call replaces the stored stream, so cleanup must run before the next loadData, or
        // the earlier stream can no longer be closed here.
        stream = DownloadCache.openStream(ImageInfo.create(data.getStreamType(), data.getKey(), outWidth, outHeight));
        callback.onDataReady(stream);
    }

    @Override
    public void cancel() {

    }

    @Override
    public void cleanup() {
        IoUtils.closeQuietly(stream);
        stream = null;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
