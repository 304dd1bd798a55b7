/*
 * Contract for the image data sources here: load results arrive through Glide's data callback, and
 * getDataSource tells Glide whether the data is local or remote.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.InputStream;

public interface MediaDataFetcher {
    void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback, StreamRequest data, int outWidth, int outHeight);

    void cancel();

    /**
     * Cleans up any internal resources.
     */
    void cleanup();

    DataSource getDataSource();
}
