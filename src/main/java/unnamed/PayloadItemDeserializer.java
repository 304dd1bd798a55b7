/*
 * Parses tracks into TrackWithPayload, keeping the __PAYLOAD__ field as raw JSON text and handing
 * every other field to TrackDeserializer2.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public final class PayloadItemDeserializer extends TrackDeserializer2 {
   @Override
   protected final boolean parseField(Track t, JsonParser jp, DeserializationContext ctxt, boolean fb) throws IOException {
      TrackWithPayload track = (TrackWithPayload)t;
      boolean notPayload = true;
      // The matched case falls through to default on purpose, where the flag chooses between
      // keeping the payload and delegating.
      switch(jp.getCurrentName().hashCode()) {
         case -2015287826:
            if (jp.getCurrentName().equals("__PAYLOAD__")) {
               notPayload = false;
            }
         default:
            if (!notPayload) {
               // The value is read whole as a tree and re-serialized, so {"a":1} is stored as that
               // JSON string; the fallback pass only fills an unset payload.
               String payload = jp.readValueAsTree().toString();
               if (!fb || track.payload == null) {
                  track.payload = payload;
               }

               return true;
            } else {
               return super.parseField(track, jp, ctxt, fb);
            }
      }
   }

   public PayloadItemDeserializer(JsonDeserializer longDeserializer) {
      super(longDeserializer);
   }

   @Override
   protected final Track newTrack() {
      return new TrackWithPayload();
   }
}
