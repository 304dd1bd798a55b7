/*
 * Defines a chapter record that Jackson builds from JSON through the static create factory. The
 * factory rejects a null id, turns the raw authors JSON node into a string, and passes every field
 * to ChapterImpl. Consumers read the values only through the abstract getters.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * Unknown JSON properties are skipped rather than failing the read, so input with extra fields
 * still parses.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class Chapter {
    @JsonCreator
    public static Chapter create(
            @JsonProperty("id") String id,
            @JsonProperty("audiobookId") String audiobookId,
            @JsonProperty("title") String title,
            @JsonProperty("number") Integer number,
            @JsonProperty("duration") Long duration,
            @JsonProperty("audioMd5128") String audioMd5128,
            @JsonProperty("audioMd5320") String audioMd5320,
            @JsonProperty("audioMd5Flac") String audioMd5Flac,
            @JsonProperty("audioFilesize128") Long audioFilesize128,
            @JsonProperty("audioFilesize320") Long audioFilesize320,
            @JsonProperty("audioFilesizeFlac") Long audioFilesizeFlac,
            @JsonProperty("authors") JsonNode authors) {
        // Only id is required; every other argument may be null and is passed on unchanged.
        // authors is converted by Strings.toStringOrDefault with null as the default. A null id
        // throws, which aborts the Jackson read of this object.
        if (id != null) {
            return new ChapterImpl(id, audiobookId, title, number, duration, audioMd5128, audioMd5320, audioMd5Flac, audioFilesize128, audioFilesize320, audioFilesizeFlac, Strings.toStringOrDefault(authors, null));
        }
        throw new IllegalArgumentException("Cannot create Chapter with null id.");
    }

    public abstract String getId();

    public abstract String getAudiobookId();

    public abstract String getTitle();

    public abstract Integer getNumber();

    public abstract Long getDuration();

    public abstract String getAudioMd5128();

    public abstract String getAudioMd5320();

    public abstract String getAudioMd5Flac();

    public abstract Long getAudioFilesize128();

    public abstract Long getAudioFilesize320();

    public abstract Long getAudioFilesizeFlac();

    public abstract String getAuthors();
}
