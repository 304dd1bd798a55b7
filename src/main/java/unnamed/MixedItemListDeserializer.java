/*
 * Reads a JSON array as Payload values, each bound by whatever deserializer is registered for
 * Payload, and wraps them via TrackArrayList.fromArray; a null array gives null.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public final class MixedItemListDeserializer extends JsonDeserializer {
   @Override
   public final Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
      Payload[] items = jp.readValueAs(Payload[].class);
      return items == null ? null : TrackArrayList.fromArray(items);
   }
}
