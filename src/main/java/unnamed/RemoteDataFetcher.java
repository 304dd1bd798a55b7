/*
 * Adapts a Glide LoadData's network fetcher to the MediaDataFetcher contract, failing every load
 * while the static ImageUrlBuilder.enabled flag is off.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

public final class RemoteDataFetcher implements MediaDataFetcher {

    private final DataFetcher<InputStream> fetcher;

    public RemoteDataFetcher(ModelLoader.LoadData<InputStream> data) {
        fetcher = data.fetcher;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback, StreamRequest data, int outWidth, int outHeight) {
        // When the flag is off, the callback gets an IllegalStateException at once and the wrapped
        // fetcher is never started.
        if (!ImageUrlBuilder.enabled) {
            callback.onLoadFailed(new IllegalStateException("Offline forced"));
            return;
        }
        // The request object and target size are ignored; the wrapped fetcher already carries its
        // own model.
        fetcher.loadData(priority, callback);
    }

    @Override
    public void cleanup() {
        fetcher.cleanup();
    }

    @Override
    public void cancel() {
        fetcher.cancel();
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
