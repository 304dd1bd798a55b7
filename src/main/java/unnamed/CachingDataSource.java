/*
 * Sits between ExoPlayer and an upstream source. open widens the request so it starts at a
 * 6144-byte block boundary. read collects upstream bytes in one block-sized buffer, writes each
 * full block to the CacheWriter, and only then hands that block's bytes to the caller; the partial
 * last block is handed out once input ends. With no cache writer, which is the case whenever
 * dataLength is not positive, open and read pass straight through and stop at dataLength.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * Reads from an upstream {@link DataSource} in blocks of 6144 bytes and hands every
 * complete block to a {@link CacheWriter}.
 */
public class CachingDataSource implements StreamDataSource {

    private static final String TAG = "axc";

    private DataSource  upstream;
    private CacheWriter cache           = null;
    private final byte[]  buffer          = new byte[0x1800];
    private int         bufferPos       = 0;
    private int         bufferFill      = 0;
    private long        position        = 0;
    private long        upstreamPosition= 0;
    /**
     * Stream offset just past the last block written to the cache; bytes between position and
     * blockEnd are ready to hand out.
     */
    private long        blockEnd        = 0;
    private final long    dataLength;
    private boolean     endOfInput      = false;
    private int         startOffset     = 0;
    private long        retryStartTime  = -1;

    private final TimeProvider clock;

    public CachingDataSource(long dataLength, CacheWriter cache, TimeProvider clock) {
        if (dataLength > 0)
            this.cache = cache;
        this.dataLength = dataLength;
        this.clock      = clock;
    }

    @Override
    public final long open(DataSource source, DataSpec dataSpec) throws IOException {
        retryStartTime = -1;
        long result = 0;

        if (source == null || dataSpec == null)
            throw new IOException("At least one input argument is null");

        upstream = source;

        DataSpec request;

        if (this.cache != null) {
            // Start reading at the beginning of the block containing the requested position
            long blockStart =
                ((dataSpec.position / 0x1800) * 0x1800);

            // Example: a request at position 10000 gives blockStart 6144 and startOffset 3856, so
            // the upstream is read from 6144 and handing out starts 3856 bytes into the buffer.
            startOffset = (int)(dataSpec.position - blockStart);
            position = (blockStart + startOffset);

            blockEnd = blockStart;
            upstreamPosition = blockStart;

            bufferFill = 0;
            endOfInput = false;

            // An unknown length (-1) is replaced by the bytes from blockStart up to dataLength.
            long end = dataSpec.length == -1 ? dataLength - blockStart : dataSpec.length + startOffset;

            // Example with dataLength 20000 and blockStart 6144: an unknown length becomes 13856,
            // and a known length of 1000 becomes 4856 to cover the lead-in.
            request = new DataSpec(dataSpec.uri, blockStart, end, dataSpec.key, dataSpec.flags);

        } else {
            position = dataSpec.position;
            upstreamPosition = position;
            // Pass-through mode requests everything from the position up to dataLength, or the
            // requested length when dataLength is not positive.
            long size = dataLength > 0 ? dataLength - upstreamPosition : dataSpec.length;

            // Example: dataLength 20000 and position 5000 request 15000 bytes.
            request = new DataSpec(dataSpec.uri, dataSpec.position, size, dataSpec.key, dataSpec.flags);
        }

        result = upstream.open(request);

        Object[] values = {result, request.position, dataSpec.position, dataSpec.position - request.position, request.length, dataSpec.length};

        return result;
    }

    @Override
    public final int read(byte[] outBuffer, int outOffset, int outLength) throws IOException {
        if (outBuffer == null)
            throw new IOException("Output buffer can not be null");

        // Pass-through: returns -1 once upstreamPosition reaches dataLength. An upstream
        // end-of-input is reported as -1 as well.
        if (cache == null) {
            int readBytes = -1;
            if (upstreamPosition != dataLength) {
                readBytes = upstream.read(outBuffer, outOffset, outLength);

                if (readBytes < 0)
                    return -1;

                upstreamPosition += readBytes;
            }
            return readBytes;
        }

        final int requestedLength = outLength;
        // Bytes of the last completed block not yet copied out; zero or less means nothing is
        // ready.
        int bufferUsage     = (int)(blockEnd - position);
        int numberToWrite   = 0;
        int cachedBytes     = 0;

        if (bufferUsage > 0) {
            numberToWrite = bufferUsage > outLength ? outLength : bufferUsage;

            System.arraycopy(buffer, bufferPos, outBuffer, outOffset, numberToWrite);

            bufferPos           += numberToWrite;
            position            += numberToWrite;
            outOffset           += numberToWrite;
            outLength           -= numberToWrite;

            if (endOfInput)
                return numberToWrite;

        } else if (endOfInput) {
            return -1;
        }

        // The upstream is read only when the caller wants more than the completed blocks hold.
        if (outLength + position > blockEnd) {
            int read = upstream.read(buffer, bufferFill, buffer.length - bufferFill);

            // Give up when the upstream keeps returning no data for 10 seconds
            if (read == -1) {
                // The 10-second limit uses the injected clock, so a run of -1 reads throws only on
                // a call made at least 10000 ms after the first -1 in that run.
                if (retryStartTime == -1) {
                    retryStartTime = clock.now();
                } else if (clock.now() - retryStartTime >= 10000) {
                    throw new IOException();
                }
            } else {
                retryStartTime = -1;
            }

            if (read < 0) {
                // End of input counts only when exactly dataLength bytes have been read; an
                // earlier -1 leaves it false, so the next call tries the upstream again.
                endOfInput = upstreamPosition == dataLength;
            } else {
                bufferFill          += read;

                if (bufferFill == buffer.length) {
                    // A block goes to the cache only when the buffer is exactly full; blockEnd
                    // then grows by 6144 and the buffer refills from index 0.
                    cachedBytes = cache.write(buffer, buffer.length, (int) blockEnd, buffer);
                    bufferFill = 0;
                    blockEnd += buffer.length;
                }

                // bufferPos takes startOffset, which is cleared here, so only the first successful
                // read after open starts past the lead-in.
                bufferPos = startOffset;
                startOffset = 0;

                upstreamPosition += read;
            }
        }

        if (outLength > 0) {
            numberToWrite = 0;

            // Newly read bytes are copied out either at end of input, up to what the buffer holds,
            // or when this call's cache write returned a positive count.
            if (endOfInput) {
                numberToWrite = bufferFill - bufferPos;
            } else if (cachedBytes > 0) {
                numberToWrite = (int)(blockEnd - position);
            }

            if (numberToWrite > 0) {
                if (numberToWrite > outLength)
                    numberToWrite = outLength;

                System.arraycopy(buffer, bufferPos, outBuffer, outOffset, numberToWrite);

                bufferPos += numberToWrite;
                position += numberToWrite;
                outLength -= numberToWrite;
            }
        }

        // The bytes copied in this call; this can be 0 while a block is still filling.
        return requestedLength - outLength;
    }

    @Override
    public final void close() throws FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException {
        try {
            if (upstream != null) {
                upstream.close();
            }
        } finally {
            // Cleared in finally so that a failing close is not repeated by the next close.
            upstream = null;
        }
    }
}
