/*
 * Immutable response value holding a byte stream, an OkHttp ResponseBody, a content length, a
 * status code, a server timestamp and a max age. Instances come only from the nested Builder,
 * since the constructor is private. The builder keeps the length, status code and timestamp in
 * boxed fields, so build can tell which were never set and refuse to build. The stream, body and
 * max age may stay null.
 */
package unnamed;

import java.io.InputStream;
import okhttp3.ResponseBody;

final class SpongeResponse extends CachedResponse {

    private final InputStream byteStream;

    private final ResponseBody body;

    private final long contentLength;

    private final int code;

    private final long timestamp;

    private final Duration maxAge;

    private SpongeResponse(InputStream byteStream, ResponseBody body, long contentLength, int code, long timestamp,
                           Duration maxAge) {
        this.byteStream = byteStream;
        this.body = body;
        this.contentLength = contentLength;
        this.code = code;
        this.timestamp = timestamp;
        this.maxAge = maxAge;
    }

    @Override
    public final InputStream getByteStream() {
        return byteStream;
    }

    @Override
    public final ResponseBody getBody() {
        return body;
    }

    @Override
    public final long getContentLength() {
        return contentLength;
    }

    @Override
    public final int getCode() {
        return code;
    }

    @Override
    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public final Duration getMaxAge() {
        return maxAge;
    }

    @Override
    public final String toString() {
        return "SpongeResponse{in=" + byteStream + ", body=" + body + ", length=" + contentLength
                + ", statusCode=" + code + ", serverTimestamp=" + timestamp + ", softTtl=" + maxAge + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any CachedResponse through its getters, not only with another
        // SpongeResponse. The stream and body are compared by their own equals, so two wrappers of
        // the same stream instance compare equal.
        if (o instanceof CachedResponse) {
            CachedResponse that = (CachedResponse) o;
            return (byteStream == null ? that.getByteStream() == null : byteStream.equals(that.getByteStream()))
                    && (body == null ? that.getBody() == null : body.equals(that.getBody()))
                    && contentLength == that.getContentLength()
                    && code == that.getCode()
                    && timestamp == that.getTimestamp()
                    && (maxAge == null ? that.getMaxAge() == null : maxAge.equals(that.getMaxAge()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the six fields in a fixed order, multiplying by 1000003 before each XOR; a null
        // field contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= byteStream == null ? 0 : byteStream.hashCode();
        h *= 1000003;
        h ^= body == null ? 0 : body.hashCode();
        h *= 1000003;
        // A long is reduced to an int by XORing its high and low 32 bits. For example, 0x100000001
        // gives 1 ^ 1 in the low word, so it contributes 0.
        h ^= (int) ((contentLength >>> 32) ^ contentLength);
        h *= 1000003;
        h ^= code;
        h *= 1000003;
        h ^= (int) ((timestamp >>> 32) ^ timestamp);
        h *= 1000003;
        h ^= maxAge == null ? 0 : maxAge.hashCode();
        return h;
    }

    static final class Builder extends CachedResponse.Builder {
        private InputStream byteStream;
        private ResponseBody body;
        /**
         * Boxed so that null means "never set", which differs from an explicit value of 0.
         */
        private Long contentLength;
        private Integer code;
        private Long timestamp;
        private Duration maxAge;

        @Override
        final CachedResponse.Builder setByteStream(InputStream inputStream) {
            this.byteStream = inputStream;
            return this;
        }

        @Override
        final CachedResponse.Builder setBody(ResponseBody body) {
            this.body = body;
            return this;
        }

        @Override
        final CachedResponse.Builder setContentLength(long length) {
            this.contentLength = length;
            return this;
        }

        @Override
        final CachedResponse.Builder setCode(int statusCode) {
            this.code = statusCode;
            return this;
        }

        @Override
        final CachedResponse.Builder setTimestamp(long serverTimestamp) {
            this.timestamp = serverTimestamp;
            return this;
        }

        @Override
        final CachedResponse.Builder setMaxAge(Duration maxAge) {
            this.maxAge = maxAge;
            return this;
        }

        @Override
        final CachedResponse build() {
            // Each missing name is appended with a leading space. If only the status code was set,
            // the message reads "Missing required properties: length serverTimestamp".
            String missing = "";
            if (contentLength == null) {
                missing = missing + " length";
            }
            if (code == null) {
                missing = missing + " statusCode";
            }
            if (timestamp == null) {
                missing = missing + " serverTimestamp";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing cannot meet null here, because build threw above if any required value was
            // unset.
            return new SpongeResponse(byteStream, body, contentLength, code, timestamp, maxAge);
        }
    }
}
