/*
 * Serves cover images from the app's covers directory: the request key names a subdirectory, and
 * the first file inside it is opened as the data stream. A blank key, or a missing or empty
 * subdirectory, yields a null stream rather than a failure.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public final class LocalFileFetcher implements MediaDataFetcher {

    private final Context appContext;

    public LocalFileFetcher(final Context context) {
        // Only the application context is kept, so the fetcher does not hold on to the caller's
        // context.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback, StreamRequest data, int outWidth, int outHeight) {

        final String key = data.getKey();
        if (TextUtils.isEmpty(key)) {
            callback.onDataReady(null);
            return;
        }
        // The provider resolves the covers directory here, on the thread running loadData.
        final File file = CoverFiles.findCoverFile(CoverFiles.provider(appContext), key);
        if (file != null) {
            try {
                final InputStream inputStream = new FileInputStream(file);
                callback.onDataReady(inputStream);
            } catch (FileNotFoundException e) {
                // Only a file that cannot be opened between lookup and open is reported as a
                // failure.
                callback.onLoadFailed(e);
            }
        } else {
            callback.onDataReady(null);
        }
    }

    @Override
    public void cleanup() {
        // nothing special to do.
    }

    @Override
    public void cancel() {
        // nothing special to do.
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
