/*
 * Maps podcast JSON fields onto a Podcast. The static readPodcastField accepts both SHOW_ and
 * PODCAST_ key spellings, so either payload form fills the same fields.
 * PodcastFavoriteDeserializer calls it for fields shared with its subtype. The date deserializer
 * is stored here, but no podcast field below uses it.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public final class PodcastDeserializer extends ObjectDeserializer {

    private JsonDeserializer<Long> dateDeserializer;

    public PodcastDeserializer(JsonDeserializer<Long> dateDeserializer) {
        this.dateDeserializer = dateDeserializer;
    }

    @Override
    protected final Object createValue() {
        return new Podcast();
    }

    @Override
    protected final boolean readFields(Object item, JsonParser jp,
            DeserializationContext ctxt) throws IOException {
        return readPodcastField((Podcast) item, jp);
    }

    /**
     * Static, so it needs no instance and can fill any Podcast subtype. Returns false for
     * unrecognised names.
     */
    protected static boolean readPodcastField(Podcast p, JsonParser jp) throws IOException {
        switch (jp.getCurrentName()) {
            // Each pair of aliases fills one field. When both appear, the later key wins.
            case "SHOW_ID":
            case "PODCAST_ID":
                p.id = jp.getValueAsString();
                return true;

            case "SHOW_NAME":
            case "PODCAST_NAME":
                p.title = jp.getText();
                return true;

            case "SHOW_DESCRIPTION":
            case "PODCAST_DESCRIPTION":
                p.description = jp.getText();
                return true;

            case "NB_FAN":
                // getValueAsLong coerces the value and gives 0 for null or non-numeric input.
                p.fans = jp.getValueAsLong();
                return true;

            case "SHOW_IS_ADVERTISING_ALLOWED":
            case "PODCAST_IS_ADVERTISING_ALLOWED":
                // The Boolean flags are read as wrappers, so a JSON null stays null here rather
                // than becoming false.
                p.adsAllowed = jp.readValueAs(Boolean.class);
                return true;

            case "SHOW_ART_MD5":
            case "PODCAST_IMAGE_MD5":
                p.md5Image = jp.getValueAsString();
                return true;

            case "SHOW_IS_DIRECT_STREAM":
            case "PODCAST_IS_DIRECT_STREAM":
                p.directStreaming = jp.readValueAs(Boolean.class);
                return true;

            case "SHOW_IS_DOWNLOAD_ALLOWED":
            case "PODCAST_IS_DOWNLOAD_ALLOWED":
                p.downloadable = jp.readValueAs(Boolean.class);
                return true;

            case "__TYPE__":
                p.type = jp.getText();
                return true;

            default:
                return false;
        }
    }
}
