/*
 * Builds an Episode from a JSON object whose keys are upper-case constants; readFields assigns one
 * field per recognized name and returns false otherwise. The publish timestamp is handed to the
 * JsonDeserializer given to the constructor, so that field depends on its conversion. The token
 * expiry is instead scaled here.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.Date;

public final class EpisodeParser extends ObjectDeserializer<Object> {

  /**
   * This is set by the constructor and used only for EPISODE_PUBLISHED_TIMESTAMP.
   */
  private JsonDeserializer<Long> timestampDeserializer;

  @Override
  protected final boolean readFields(Object value, JsonParser p, DeserializationContext ctxt) throws IOException {
    final Episode episode = (Episode) value;
    switch (p.getCurrentName()) {
      case "EPISODE_ID":
        // getValueAsString also accepts numeric IDs, so 123 becomes "123".
        episode.id = p.getValueAsString();
        return true;
      case "EPISODE_TITLE":
        episode.title = p.getText();
        return true;
      case "EPISODE_DESCRIPTION":
        episode.description = p.getText();
        return true;
      case "AVAILABLE":
        episode.available = p.readValueAs(Boolean.class);
        return true;
      case "EPISODE_PUBLISHED_TIMESTAMP":
        episode.releaseDate = timestampDeserializer.deserialize(p, ctxt);
        return true;
      case "DURATION":
      // Both keys fill the same field. The long is narrowed to int, so only its low 32 bits
      // survive, and a value that cannot be read as a number becomes 0.
      case "EPISODE_DURATION":
        episode.duration = (int) p.getValueAsLong();
        return true;
      case "MD5_ORIGIN":
        episode.md5Origin = p.getText();
        return true;
      case "MD5_32":
        episode.md5x32 = p.getText();
        return true;
      case "MD5_64":
        episode.md5x64 = p.getText();
        return true;
      case "FILESIZE_MP3_32": {
        // The 0L default is used when the value cannot be converted to a long, such as a
        // non-numeric string.
        episode.filesize32 = p.getValueAsLong(0L);
        return true;
      }

      case "FILESIZE_MP3_64": {
        episode.filesize64 = p.getValueAsLong(0L);
        return true;
      }

      case "EPISODE_DIRECT_STREAM_URL":
        episode.externalUrl = p.getValueAsString();
        return true;
      case "SHOW_ID":
        episode.podcastId = p.getValueAsString();
        return true;
      case "SHOW_NAME":
        episode.podcastTitle = p.getValueAsString();
        return true;
      case "SHOW_ART_MD5":
        episode.picture = p.getText();
        return true;
      case "SHOW_IS_DIRECT_STREAM":
        episode.directStreaming = p.readValueAs(Boolean.class);
        return true;
      case "TRACK_TOKEN":
        episode.trackToken = p.getText();
        return true;
      case "TRACK_TOKEN_EXPIRE":
        // The value is multiplied by 1000 and passed through Date, whose getTime returns the same
        // number, so an input of 1700 is stored as 1700000.
        episode.trackTokenExpiration = new Date(p.getValueAsLong() * 1000).getTime();
        return true;
      case "__TYPE__":
        episode.type = p.getText();
        return true;
    }

    return false;
  }

  public EpisodeParser(JsonDeserializer<Long> timestampDeserializer) {
    this.timestampDeserializer = timestampDeserializer;
  }

  @Override
  protected final Object createValue() {
    return new Episode();
  }
}
