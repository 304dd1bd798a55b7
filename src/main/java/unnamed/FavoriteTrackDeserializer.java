/*
 * Parses favorite-track JSON into TrackForUser, adding DATE_FAVORITE and DATE_ADD on top of the
 * shared track fields of TrackDeserializer2, which creates the object through newTrack and calls
 * parseField for each field.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public final class FavoriteTrackDeserializer extends TrackDeserializer2 {
   @Override
   protected final boolean parseField(Track t, JsonParser jp, DeserializationContext ctxt, boolean fb) throws IOException {
      TrackForUser userTrack = (TrackForUser)t;
      byte fieldIndex = -1;
      // The hash switch is followed by equals, so only an exact name selects a case.
      switch(jp.getCurrentName().hashCode()) {
         case -1718317968:
            if (jp.getCurrentName().equals("DATE_ADD")) {
               fieldIndex = 1;
            }
            break;
         case 1953220365:
            if (jp.getCurrentName().equals("DATE_FAVORITE")) {
               fieldIndex = 0;
            }
      }

      switch(fieldIndex) {
         // Both dates feed addedTime; in the main pass the later key wins, and in the fallback
         // pass only an unset value is filled.
         case 0:
         case 1:
            long addedTime = jp.getValueAsLong();
            if (!fb || userTrack.addedTime == null) {
               userTrack.addedTime = addedTime;
            }

            return true;
         default:
            return super.parseField(userTrack, jp, ctxt, fb);
      }
   }

   public FavoriteTrackDeserializer(JsonDeserializer longDeserializer) {
      super(longDeserializer);
   }

   @Override
   protected final Track newTrack() {
      return new TrackForUser();
   }
}
