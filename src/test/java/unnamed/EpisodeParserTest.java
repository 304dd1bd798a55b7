/*
 * Parses one episode object with Jackson, with EpisodeParser registered as the deserializer for
 * Episode, and checks each field it maps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import org.junit.Test;

public class EpisodeParserTest {

    @Test
    public void anEpisodeAnswerIsParsedIntoTheFieldsTheEpisodesTableStores() throws Exception {
        SimpleModule module = new SimpleModule();
        // The raw Class cast removes the generic check between Episode and the parser's declared
        // type.
        module.addDeserializer((Class) Episode.class, new EpisodeParser(new DateTimeDeserializer()));
        ObjectMapper mapper = new ObjectMapper().registerModule(module);

        // The input mixes string and number values, an unknown nested object and a non-numeric
        // size, and parsing still succeeds.
        Episode episode = mapper.readValue("{\"EPISODE_ID\":\"901\",\"EPISODE_TITLE\":\"Pilot\",\"SHOW_ID\":\"77\","
                + "\"SHOW_NAME\":\"Morning show\",\"UNKNOWN\":{\"a\":[1,2]},\"EPISODE_DURATION\":\"1800\","
                + "\"FILESIZE_MP3_64\":\"n/a\",\"SHOW_IS_DIRECT_STREAM\":true,\"TRACK_TOKEN_EXPIRE\":3600,"
                + "\"__TYPE__\":\"episode\"}", Episode.class);

        assertEquals("901", episode.id);
        assertEquals("Pilot", episode.title);
        assertEquals("77", episode.podcastId);
        assertEquals("Morning show", episode.podcastTitle);
        assertEquals(Integer.valueOf(1800), episode.duration);
        // The size "n/a" ends as 0 rather than an error.
        assertEquals(Long.valueOf(0L), episode.filesize64);
        assertEquals(Boolean.TRUE, episode.directStreaming);
        // TRACK_TOKEN_EXPIRE 3600 becomes 3600000: seconds are stored as milliseconds.
        assertEquals(Long.valueOf(3600000L), episode.trackTokenExpiration);
        assertEquals("episode", episode.type);
    }
}
