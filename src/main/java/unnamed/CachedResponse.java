package unnamed;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.InputStream;
import java.text.ParseException;
import java.util.concurrent.TimeUnit;
import okhttp3.CacheControl;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.AutoCleaner.Cleanable;

/**
 * A response built from a network response, with its body, timestamp and cache max age
 */
public abstract class CachedResponse implements Cleanable, Closeable {

    abstract static class CachedResponseBuilder {

        /**
         * Set the reponse code
         */
        abstract CachedResponseBuilder setCode(int code);

        /**
         * Sets the timestamp in ms at which validity should be computed
         */
        abstract CachedResponseBuilder setTimestamp(long timestamp);

        /**
         * Sets the header max age
         */
        abstract CachedResponseBuilder setMaxAge(Duration maxAge);

        /**
         * Sets the body
         */
        abstract CachedResponseBuilder setBody(ResponseBody body);

        /**
         * Sets the byte stream
         */
        abstract CachedResponseBuilder setByteStream(InputStream byteStream);

        abstract CachedResponseBuilder setContentLength(long contentLength);

        abstract CachedResponse build();

    }

    abstract static class Builder extends CachedResponseBuilder {
    }

    /**
     * Creates a response from the {@link HttpResponse}
     *
     * @param response the network response
     *
     * @return the Sponge response
     */
    public static CachedResponse fromResponse(final Response response) {

        final CachedResponseBuilder builder = new SpongeResponse.Builder();

        final ResponseBody body = response.body();
        // With no body, no byte stream is set and the content length is 0.
        if (body != null) {
            builder.setBody(body);
            builder.setByteStream(body.byteStream());
            builder.setContentLength(body.contentLength());
        } else {
            builder.setContentLength(0L);
        }

        // A missing or unparseable Date header gives timestamp 0.
        builder.setTimestamp(parseDate(response.header("Date")));
        final CacheControl cacheControl = response.cacheControl();
        final Duration duration;
        final int maxAge;
        // A negative maxAge, or no cache control at all, leaves the max age null; max-age=60 gives
        // a Duration of 60 seconds.
        if (cacheControl != null && (maxAge = cacheControl.maxAgeSeconds()) >= 0) {
            duration = Duration.of(maxAge, TimeUnit.SECONDS);
        } else {
            duration = null;
        }
        builder.setMaxAge(duration);

        return builder.setCode(response.code()).build();
    }

    /**
     * Parses the date
     *
     * @param rawDate the HTTP date header
     *
     * @return the timestamp (in ms), 0 if missing or invalid
     */
    private static long parseDate(final String rawDate) {
        long dateTime = 0;
        if (!TextUtils.isEmpty(rawDate)) {
            try {
                dateTime = HttpDates.parse2(rawDate).getTime();
            } catch (ParseException e2) {
                dateTime = 0;
            }
        }
        return dateTime;
    }

    /**
     * Returns the byte stream
     *
     * @return the stream
     */
    public abstract InputStream getByteStream();

    /**
     * Returns the data body
     *
     * @return the body
     */
    public abstract ResponseBody getBody();

    /**
     * Returns the timestamp of this result
     *
     * @return the timestamp in milliseconds
     */
    public abstract long getTimestamp();

    /**
     * Returns the response code
     *
     * @return the code if any
     */
    public abstract int getCode();

    /**
     * Returns the content length
     *
     * @return the content length
     */
    public abstract long getContentLength();

    /**
     * Returns the max age
     *
     * @return the maxe age if any
     */
    public abstract Duration getMaxAge();

    /**
     * Only the body is closed here, so a byte stream without a body is left open.
     */
    @Override
    public void close() {
        //Closes the body if any
        IoUtils.closeQuietly(this.getBody());
    }

    @Override
    public final Object getResource() {
        // The body is preferred when present; otherwise the raw byte stream is the resource.
        final ResponseBody body = this.getBody();
        return body == null ? this.getByteStream() : body;
    }
}
