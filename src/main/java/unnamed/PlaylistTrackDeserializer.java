/*
 * Parses playlist tracks into TrackForPlaylist: DATE_ADD becomes addedTime and VARIATION becomes
 * rankVariation, and all other fields go to TrackDeserializer2.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public final class PlaylistTrackDeserializer extends TrackDeserializer2 {
   @Override
   protected final boolean parseField(Track t, JsonParser jp, DeserializationContext ctxt, boolean fb) throws IOException {
      TrackForPlaylist track = (TrackForPlaylist)t;
      byte fieldIndex = -1;
      // The hash only narrows the case; equals confirms the exact name before an index is set.
      switch(jp.getCurrentName().hashCode()) {
         case -1718317968:
            if (jp.getCurrentName().equals("DATE_ADD")) {
               fieldIndex = 0;
            }
            break;
         case -1590316557:
            if (jp.getCurrentName().equals("VARIATION")) {
               fieldIndex = 1;
            }
      }

      long addedTime;
      // In the fallback pass both values are set only when still null, so the main object's values
      // win.
      switch(fieldIndex) {
         case 0:
            addedTime = jp.getValueAsLong();
            if (!fb || track.addedTime == null) {
               track.addedTime = addedTime;
            }

            return true;
         case 1:
            // A non-numeric VARIATION reads as 0, and DATE_ADD likewise.
            int variation = jp.getValueAsInt();
            if (!fb || track.rankVariation == null) {
               track.rankVariation = variation;
            }

            return true;
         default:
            return super.parseField(track, jp, ctxt, fb);
      }
   }

   public PlaylistTrackDeserializer(JsonDeserializer longDeserializer) {
      super(longDeserializer);
   }

   @Override
   protected final Track newTrack() {
      return new TrackForPlaylist();
   }
}
