/*
 * Reads favourite-podcast JSON into a PodcastForUser. It records the date the podcast was added
 * and passes all other names to PodcastDeserializer's static field reader. The injected
 * PodcastDeserializer instance is stored but not used, since the shared reader is static.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public final class PodcastFavoriteDeserializer extends ObjectDeserializer {

    private PodcastDeserializer podcastDeserializer;
    private JsonDeserializer<Long> dateDeserializer;

    public PodcastFavoriteDeserializer(PodcastDeserializer podcastDeserializer,
            JsonDeserializer<Long> dateDeserializer) {
        this.podcastDeserializer = podcastDeserializer;
        this.dateDeserializer = dateDeserializer;
    }

    @Override
    protected final Object createValue() {
        return new PodcastForUser();
    }

    @Override
    protected final boolean readFields(Object item, JsonParser jp,
            DeserializationContext ctxt) throws IOException {
        final PodcastForUser podcast = (PodcastForUser) item;
        switch (jp.getCurrentName()) {
            case "DATE_FAVORITE":
            // Both date keys write addedTime. If both are present, the later one wins.
            case "DATE_ADD":
                podcast.addedTime = dateDeserializer.deserialize(jp, ctxt);
                return true;

            default:
                // Returns the shared reader's result, so unknown names report false.
                return PodcastDeserializer.readPodcastField(podcast, jp);
        }
    }
}
