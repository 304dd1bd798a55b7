package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.InputStream;
import java.util.List;

/**
 * Glide fetcher of a cover that asks its sources in order (local file, stream cache, remote, as
 * ImageModelLoader lists them): the first one that gives data wins; a source that gives nothing
 * or fails passes the request on to the next. When none gives data, the last failure is reported.
 */
public final class MultiFetcher implements DataFetcher<InputStream>, DataFetcher.DataCallback<InputStream> {
    private final List<MediaDataFetcher> fetchers;
    private final StreamRequest request;
    private final int width;
    private final int height;
    private int current;
    private Priority priority;
    private DataFetcher.DataCallback<? super InputStream> callback;
    private Exception lastError;
    private volatile boolean cancelled;

    public MultiFetcher(List<MediaDataFetcher> fetchers, StreamRequest request, int width, int height) {
        this.fetchers = fetchers;
        this.request = request;
        this.width = width;
        this.height = height;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
        this.priority = priority;
        this.callback = callback;
        this.current = 0;
        this.lastError = null;
        fetchers.get(current).loadData(priority, this, request, width, height);
    }

    @Override
    public void onDataReady(InputStream data) {
        if (data != null) {
            callback.onDataReady(data);
        } else {
            startNext();
        }
    }

    @Override
    public void onLoadFailed(Exception e) {
        lastError = e;
        startNext();
    }

    private void startNext() {
        if (cancelled) {
            return;
        }
        if (current < fetchers.size() - 1) {
            current++;
            fetchers.get(current).loadData(priority, this, request, width, height);
        } else if (lastError != null) {
            callback.onLoadFailed(lastError);
        } else {
            callback.onDataReady(null);
        }
    }

    @Override
    public void cleanup() {
        for (MediaDataFetcher fetcher : fetchers) {
            fetcher.cleanup();
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
        for (MediaDataFetcher fetcher : fetchers) {
            fetcher.cancel();
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return fetchers.get(current).getDataSource();
    }
}
