/*
 * Downloads an HTTP resource either whole into a target file or as a byte range into a caller's
 * stream. download sets headers and timeouts, connects, and then, by response code, saves the
 * body, asks for a retry by returning 0, or throws. The status and the copy's timing are posted on
 * an event bus as HttpMetricsEvent. The retry counter lives on the instance, so retries are
 * counted across all calls made through one downloader.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;

public final class ResumableDownloader {
    private final File targetFile;
    private final String userAgent;
    private int retryCount = 0;
    private EventBus eventBus;
    private Stopwatch speedMonitor;

    public ResumableDownloader(String str, File file, EventBus eventBus2, Stopwatch stopwatch) {
        this.userAgent = str;
        this.targetFile = file;
        this.eventBus = eventBus2;
        this.speedMonitor = stopwatch;
    }

    public ResumableDownloader(String str, File file, EventBus eventBus2) {
        this(str, file, eventBus2, new Stopwatch());
    }

    /**
     * Returns the bytes copied, or 0 when a 403 or 416 should be retried later. A Range header is
     * sent only when both bounds are non-negative; for example, 0 and 1048575 give
     * bytes=0-1048575, with both bounds inclusive.
     */
    public final long download(HttpRequest httpRequest, long j, long j2, OutputStream outputStream) throws IOException {
        Object[] objArr = {Long.valueOf(j), Long.valueOf(j2)};
        HttpConnection connection = httpRequest.openConnection();
        if (this.userAgent != null) {
            connection.setRequestProperty("User-Agent", this.userAgent);
        }

        connection.setRequestMethod("GET");
        if (j >= 0 && j2 >= 0) {
            connection.setRequestProperty("Range", "bytes=" + j + "-" + j2);
        }
        connection.setInstanceFollowRedirects(true);
        connection.setConnectTimeout();
        connection.setReadTimeout(10000);
        InputStream inputStream = null;
        OutputStream target = null;
        boolean closeTarget = false;
        boolean retryLater = false;
        long bytesRead = 0;
        try {
            connection.connect();
            int responseCode = connection.getResponseCode();
            // 416 and 403 are retried up to three times before being treated as errors
            if (responseCode == 416 || responseCode == 403) {
                Object[] objArr2 = {connection.getResponseMessage()};
                this.retryCount++;
                // The counter is never reset, so the fourth such response on this instance falls
                // through to the error branch and throws.
                retryLater = this.retryCount <= 3;
            }
            if (!retryLater) {
                long headerFieldInt;
                // A 200 response overwrites targetFile and copies up to Content-Length bytes. That
                // length is 0 when the header is absent, so nothing is copied then.
                if (responseCode == 200) {
                    headerFieldInt = connection.getHeaderFieldInt("Content-Length", 0);
                    target = new FileOutputStream(this.targetFile);
                    closeTarget = true;
                } else if (responseCode != 206) {
                    Object[] objArr3 = {Integer.valueOf(connection.getResponseCode()), connection.getResponseMessage()};
                    connection.getHeaderFields();
                    postProgress(httpRequest, responseCode, null, null);
                    throw new IOException("code : " + connection.getResponseCode() + " message : " + connection.getResponseMessage());
                } else {
                    // A 206 response writes into the caller's stream, which is left open, and
                    // expects Content-Length bytes, or chunkSize when the header is missing.
                    headerFieldInt = connection.getHeaderFieldInt("Content-Length", (int) DownloadManager.chunkSize);
                    Object[] objArr4 = {Long.valueOf(headerFieldInt)};
                    target = outputStream;
                }
                this.speedMonitor.reset();
                this.speedMonitor.start();
                inputStream = connection.getInputStream();
                bytesRead = copyFully(inputStream, target, headerFieldInt);
                long elapsedMillis = this.speedMonitor.elapsedMillis();
                postProgress(httpRequest, responseCode, Long.valueOf(headerFieldInt), Long.valueOf(elapsedMillis));
            }
        } catch (Throwable th) {
            // On any failure the input, an owned output stream and the connection are closed
            // before rethrowing.
            IoUtils.closeQuietly(inputStream);
            if (closeTarget) {
                IoUtils.closeQuietly(target);
            }
            connection.disconnect();
            throw th;
        }
        if (retryLater) {
            IoUtils.closeQuietly((Closeable) null);
            connection.disconnect();
            return 0;
        }
        IoUtils.closeQuietly(inputStream);
        if (closeTarget) {
            IoUtils.closeQuietly(target);
        }
        connection.disconnect();
        return bytesRead;
    }

    /**
     * Copies at most length bytes in 8 KB reads, each capped at the remaining count, and stops
     * early at end of stream; a length of 0 or less copies nothing.
     */
    private static long copyFully(InputStream inputStream, OutputStream outputStream, long length) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        while (total < length) {
            int read = inputStream.read(buffer, 0, (int) Math.min(buffer.length, length - total));
            if (read < 0) {
                break;
            }
            outputStream.write(buffer, 0, read);
            total += read;
        }
        return total;
    }

    /**
     * Error responses are posted with a null length and elapsed time.
     */
    private void postProgress(HttpRequest httpRequest, int i, Long contentLength, Long elapsedMillis) {
        this.eventBus.post(new HttpMetricsEvent(new HttpMetrics(httpRequest.getUrl(), i, elapsedMillis, contentLength)));
    }
}
