/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves: only the members this app calls, written from its callers. */
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Reads a URI over HTTP(S) with {@link HttpURLConnection}, asking a byte range when needed. */
public class DefaultHttpDataSource implements HttpDataSource {
    private static final int CONNECT_TIMEOUT_MS = 8000;
    private static final int READ_TIMEOUT_MS = 8000;

    private final String userAgent;
    private final List<TransferListener> listeners = new ArrayList<>();
    private HttpURLConnection connection;
    private InputStream inputStream;
    private DataSpec dataSpec;
    private long bytesToRead;
    private long bytesRead;

    public DefaultHttpDataSource(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        // Listeners are only stored here and never told of transfers, unlike ExoPlayer, which
        // reports each transfer's start, bytes and end to them.
        listeners.add(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        this.dataSpec = dataSpec;
        bytesRead = 0;
        try {
            connection = (HttpURLConnection) new URL(dataSpec.uri.toString()).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setInstanceFollowRedirects(true);
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (dataSpec.position != 0 || dataSpec.length != -1) {
                String range = "bytes=" + dataSpec.position + "-";
                if (dataSpec.length != -1) {
                    range += dataSpec.position + dataSpec.length - 1;
                }
                connection.setRequestProperty("Range", range);
            }
            int responseCode = connection.getResponseCode();
            if (responseCode < 200 || responseCode > 299) {
                closeConnection();
                // A status outside 200 to 299 throws a plain HttpDataSourceException here, whereas
                // ExoPlayer throws its subclass InvalidResponseCodeException with the code and
                // headers.
                throw new HttpDataSourceException("Response code: " + responseCode, null, dataSpec);
            }
            inputStream = connection.getInputStream();
            // A server that ignores the range answers 200 from byte 0: skip up to the position.
            if (responseCode == 200 && dataSpec.position != 0) {
                long toSkip = dataSpec.position;
                while (toSkip > 0) {
                    long skipped = inputStream.skip(toSkip);
                    if (skipped <= 0) {
                        // When skip yields nothing the loop just stops, and reading begins short
                        // of the position; ExoPlayer reads through the bytes instead and throws
                        // EOFException if the stream ends first.
                        break;
                    }
                    toSkip -= skipped;
                }
            }
            long contentLength = -1;
            String contentLengthHeader = connection.getHeaderField("Content-Length");
            if (contentLengthHeader != null) {
                try {
                    contentLength = Long.parseLong(contentLengthHeader.trim());
                } catch (NumberFormatException e) {
                    contentLength = -1;
                }
            }
            if (dataSpec.length != -1) {
                bytesToRead = dataSpec.length;
            } else if (contentLength != -1) {
                bytesToRead = responseCode == 200 ? contentLength - dataSpec.position : contentLength;
            } else {
                bytesToRead = -1;
            }
            return bytesToRead;
        } catch (IOException e) {
            closeConnection();
            if (e instanceof HttpDataSourceException) {
                throw (HttpDataSourceException) e;
            }
            throw new HttpDataSourceException("Unable to connect to " + dataSpec.uri, e, dataSpec);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws HttpDataSourceException {
        if (readLength == 0) {
            return 0;
        }
        if (bytesToRead != -1) {
            long remaining = bytesToRead - bytesRead;
            if (remaining == 0) {
                return -1;
            }
            readLength = (int) Math.min(readLength, remaining);
        }
        try {
            int read = inputStream.read(buffer, offset, readLength);
            if (read == -1) {
                return -1;
            }
            bytesRead += read;
            return read;
        } catch (IOException e) {
            throw new HttpDataSourceException("Read failed", e, dataSpec);
        }
    }

    @Override
    public Uri getUri() {
        return connection == null ? null : Uri.parse(connection.getURL().toString());
    }

    @Override
    public void close() throws HttpDataSourceException {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            throw new HttpDataSourceException("Close failed", e, dataSpec);
        } finally {
            inputStream = null;
            closeConnection();
        }
    }

    private void closeConnection() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }
}
