/*
 * Abstract audiobook model that Jackson builds through the create factory, which returns an
 * AudioBookBase with the favourite flag unset. unwrap returns the favourite form via asFavorite.
 * asFavorite either keeps the current instance or copies it through AudioBookBase.Builder with the
 * flag set to true.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AudioBook implements Item {
    public abstract String getId();

    public abstract String getTitle();

    public abstract String getSummary();

    public abstract String getImageMd5();

    public abstract Long getDuration();

    public abstract Integer getNbChapters();

    public abstract String getAuthors();

    abstract Boolean getFavorite();


    @JsonCreator
    public static AudioBook create(
            @JsonProperty("id") String id,
            @JsonProperty("title") String title,
            @JsonProperty("summary") String summary,
            @JsonProperty("imageMd5") String imageMd5,
            @JsonProperty("duration") Long duration,
            @JsonProperty("nbChapters") Integer nbChapters,
            @JsonProperty("authors") JsonNode authors) {
        if (id == null) {
            throw new IllegalArgumentException("Cannot create AudioBook with null id.");
        }
        // The authors JSON node is turned into a string, with null as the fallback.
        final String authorsString = Strings.toStringOrDefault(authors, null);
        return new AudioBookBase(id, title, summary, imageMd5, duration, nbChapters, authorsString, null);
    }



    @Override
    public Object unwrap() {
        return asFavorite();
    }

    public AudioBook asFavorite() {
        // Both checks are needed because the flag may be null, and null or false leads to a copy.
        // A book made by create has a null flag, so it is always copied here.
        if (getFavorite() != null && getFavorite()) {
            return this;
        }
        return new AudioBookBase.Builder<>(this).setIsFavourite(Boolean.TRUE).build();
    }


}
