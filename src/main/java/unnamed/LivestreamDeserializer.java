/*
 * Builds an Album2 from livestream JSON by streaming tokens into an Album2.AlbumBuilder rather
 * than binding a class. Named fields are matched in readLivestreamField, which recurses through
 * readLivestreamObject for nested containers such as the URL map. Inside that map, a numeric key
 * from 32 to 320 sets the instance's current bitrate. The mp3 or aac keys nested under it then
 * store their URL under a codec looked up for that bitrate. Because the bitrate lives in a field,
 * the numeric key must be read before its codec entries, and the value carries over to later reads
 * on the same instance.
 */
package unnamed;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public final class LivestreamDeserializer extends JsonDeserializer<Object>
        implements JsonArrays.ArrayItemSource {
    /**
     * Holds the mp3 and aac lookup tables, each filled from AudioCodecs on first use and kept for
     * the instance's lifetime.
     */
    private final NearestKeyLookup formatCaches = new NearestKeyLookup();
    /**
     * Set by the last numeric key seen. While it is -1, mp3 and aac URLs are dropped. It is never
     * reset, so later codec keys reuse the last bitrate.
     */
    private int bitrate = -1;

    @Override
    public final Object newItem() {
        return new Album2.AlbumBuilder();
    }

    @Override
    public final boolean fillItem(JsonParser jp, Object item) throws IOException {
        return readLivestreamField(jp, (Album2.AlbumBuilder) item);
    }

    /**
     * Returns true when the name was consumed, including nested objects read through
     * readLivestreamObject, and false so the caller can skip an unknown value with its children.
     */
    private boolean readLivestreamField(JsonParser jp, Album2.AlbumBuilder album) throws IOException {
        switch (jp.getCurrentName()) {
            case "LIVESTREAM_ID":
                album.setId(jp.getValueAsString());
                return true;
            case "LIVESTREAM_TITLE":
                album.setTitle(jp.getValueAsString());
                return true;
            case "LIVESTREAM_DESCRIPTION":
                album.setDescription(jp.getValueAsString());
                return true;
            case "LIVESTREAM_IMAGE_MD5":
                album.setMd5Image(jp.getValueAsString());
                return true;
            case "LIVESTREAM_TARGET":
                album.target = jp.getValueAsString();
                return true;
            case "LIVESTREAM_COUNTRY":
                album.country = jp.getValueAsString();
                return true;
            case "LIVESTREAM_IS_FINGERPRINTED":
                album.isFingerprinted = jp.readValueAs(boolean.class);
                return true;
            case "LIVESTREAM_URLS":
                readLivestreamObject(album, jp);
                return true;
            case "data":
                readLivestreamObject(album, jp);
                return true;
            case "total":
                album.total = jp.getIntValue();
                return true;
            case "count":
                album.setCount(jp.getIntValue());
                return true;
            case "version":
                album.version = jp.getIntValue();
                return true;
            // The URL is stored under the value that NearestKeyLookup.nearestValue gives for the
            // current bitrate in the mp3 table. It is kept only when a bitrate has been seen and
            // the URL is not null.
            case "mp3": {
                final String url = jp.getValueAsString();
                final int bitrate = this.bitrate;
                if (bitrate != -1 && url != null) {
                    final NearestKeyLookup caches = this.formatCaches;
                    if (caches.primaryMap == null) {
                        caches.primaryMap = AudioCodecs.mp3BitrateToCode();
                    }
                    album.putExtra(NearestKeyLookup.nearestValue(bitrate, 1, caches.primaryMap), url);
                }
                return true;
            }
            case "aac": {
                final String url = jp.getValueAsString();
                final int bitrate = this.bitrate;
                if (bitrate != -1 && url != null) {
                    final NearestKeyLookup caches = this.formatCaches;
                    if (caches.secondaryMap == null) {
                        caches.secondaryMap = AudioCodecs.aacBitrateToCode();
                    }
                    // Same as the mp3 case, but it uses the aac table and passes 6 instead of 1.
                    album.putExtra(NearestKeyLookup.nearestValue(bitrate, 6, caches.secondaryMap), url);
                }
                return true;
            }
            default: {
                // Any other name is tried as a bitrate. For example, "128" recurses into its
                // object, while "foo" or "16" returns false.
                final int bitrate = parseBitrate(jp.getCurrentName());
                if (bitrate != -1) {
                    // A numeric key is a bitrate; its nested object holds the codec URLs
                    this.bitrate = bitrate;
                    readLivestreamObject(album, jp);
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Accepts only non-empty all-digit names in 32..320. "320" gives 320, "321" gives -1, and
     * "-64" fails the digit check. An all-digit string too large for an int throws
     * NumberFormatException, which is caught and gives -1.
     */
    private static int parseBitrate(String bitrateStr) {
        if (!TextUtils.isEmpty(bitrateStr) && TextUtils.isDigitsOnly(bitrateStr)) {
            try {
                final int value = Integer.parseInt(bitrateStr);
                if (value >= 32 && value <= 320) {
                    return value;
                }
            } catch (NumberFormatException ignored) {}
        }
        return -1;
    }

    /**
     * Expects the parser on a container start or its field name. It returns with the parser on
     * that container's END token, so the caller's next nextValue moves past it.
     */
    private void readLivestreamObject(final Album2.AlbumBuilder album, final JsonParser jp) throws IOException {
        JsonToken token = jp.getCurrentToken();
        // Step from the opening token onto the first value inside the container.
        if (token == JsonToken.START_OBJECT || token == JsonToken.FIELD_NAME ||
                token == JsonToken.START_ARRAY) {
            token = jp.nextValue();
        }
        // An empty container has nothing to read.
        if (token == JsonToken.END_OBJECT || token == JsonToken.END_ARRAY) {
            return;
        }
        while (token != JsonToken.END_OBJECT && token != JsonToken.END_ARRAY) {
            // Array elements have no name. Scalars among them are ignored.
            if (jp.getCurrentName() == null) {
                // Array elements have no field name; descend into nested containers, skip scalars
                if (token == JsonToken.START_OBJECT || token == JsonToken.START_ARRAY) {
                    readLivestreamObject(album, jp);
                }
            } else if (!readLivestreamField(jp, album)) {
                // skipChildren moves past a whole nested object or array, so an unknown field's
                // subtree is not read as livestream fields.
                jp.skipChildren();
            }
            token = jp.nextValue();
        }
    }

    /**
     * Reads either one object, which yields a built Album2, or an empty array, which yields null.
     * A non-empty array throws.
     */
    @Override
    public final Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        JsonToken token = jp.getCurrentToken();
        // At the top level no token has been read yet, so the first one is pulled here.
        if (token == null) {
            token = jp.nextToken();
        }
        final Object item;
        if (token == JsonToken.START_ARRAY) {
            // Only an empty array is accepted, and it is read as no value
            if (jp.nextToken() != JsonToken.END_ARRAY) {
                throw new JsonParseException("Found array instead of object", jp.getCurrentLocation());
            }
            item = null;
        } else {
            // Positions on the first field value. An object with no fields reaches END_OBJECT at
            // once and builds an empty builder.
            if (token == JsonToken.FIELD_NAME || token == JsonToken.START_OBJECT) {
                token = jp.nextValue();
            }
            item = newItem();
            // Each field is offered to fillItem. Unknown fields are skipped with their children.
            while (token != JsonToken.END_OBJECT) {
                if (!fillItem(jp, item)) {
                    jp.skipChildren();
                }
                token = jp.nextValue();
            }
        }
        // item is only null in the empty-array case.
        final Album2.AlbumBuilder album = (Album2.AlbumBuilder) item;
        if (album != null) {
            return album.build();
        }
        return null;
    }
}
