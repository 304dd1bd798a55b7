/*
 * Chooses a source for each open call by URI scheme. File URIs and URIs with no scheme go to a
 * FileDataSource, asset and content URIs are refused, and all others go to a
 * DefaultHttpDataSource. When a StreamDataSource is given, open, read and close go through it,
 * with the chosen source as its upstream.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;

/** A {@link DataSource} that reads file URIs from a file source and every other
 * URI from a network source, optionally through a {@link StreamDataSource}.
 * */
public final class RoutingDataSource implements DataSource {

    private final DataSource networkSource;
    private final DataSource fileSource;
    private final StreamDataSource cacheLayer;
    /**
     * Source picked by the last open; null before open and after close.
     */
    private DataSource currentSource;

    /**
     * Instantiates a new routing data source.
     *
     * @param userAgent the user agent
     * @param cacheLayer the cache layer
     */
    public RoutingDataSource( String userAgent, StreamDataSource cacheLayer) {
        this.networkSource  =  new DefaultHttpDataSource(userAgent);
        this.fileSource     =  new FileDataSource();
        this.cacheLayer     =  cacheLayer;
    }

    
    @Override
    public final void addTransferListener(TransferListener transferListener) {
        // Listeners go to both sources because the route is not known until open.
        networkSource.addTransferListener(transferListener);
        fileSource.addTransferListener(transferListener);
    }

    
    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        // open must not be called again before close, or checkState throws.
        Assertions.checkState(currentSource == null);
        String scheme = dataSpec.uri.getScheme();
        if ("file".equals(scheme) || TextUtils.isEmpty(scheme)) {
            String path = dataSpec.uri.getPath();
            // File paths under /android_asset/ are refused like asset URIs.
            if (path != null && path.startsWith("/android_asset/")) {
                throw new IOException("This data source doesn't support assets data source");
            }
            currentSource = fileSource;
        } else if ("asset".equals(scheme)) {
            throw new IOException("This data source doesn't support assets data source");
        } else if ("content".equals(scheme)) {
            throw new IOException("This data source doesn't support content data source");
        } else {
            currentSource = networkSource;
        }

        if (this.cacheLayer != null) {
            return cacheLayer.open(currentSource, dataSpec);
        } else {
            return currentSource.open(dataSpec);
        }
    }

    
    @Override
    public final int read(byte[] readBuffer, int offset, int readLength) throws IOException {
        // With a cache layer, every read goes through it, even before open; without one, a read
        // before open returns -1, the end-of-input value.
        if (this.cacheLayer != null) {
            return cacheLayer.read(readBuffer, offset, readLength);
        } else if (currentSource != null) {
            return currentSource.read(readBuffer, offset, readLength);
        } else {
            return -1;
        }
    }

    
    @Override
    public final Uri getUri() {
        return currentSource == null ? null : currentSource.getUri();
    }

    
    @Override
    public final void close() throws FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException {
        // The cache layer closes the upstream it was opened with, which is currentSource.
        // currentSource is then closed here as well and cleared in finally, so the next open
        // passes the state check even if that close throws.
        if (this.cacheLayer != null ) {
            cacheLayer.close();
        }

        if (this.currentSource != null) {
            try {
                this.currentSource.close();
            } finally {
                this.currentSource = null;
            }
        }
    }

}
