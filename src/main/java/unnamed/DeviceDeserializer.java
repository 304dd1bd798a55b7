/*
 * Fills a ParcelItem from the fields of a device JSON object: ObjectDeserializer supplies the
 * object through createValue and offers each field to readFields, which maps known names onto
 * ParcelItem fields and reports the rest as unconsumed.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public final class DeviceDeserializer extends ObjectDeserializer {
   private final JsonDeserializer<Long> longDeserializer;

   @Override
   protected final boolean readFields(Object o, JsonParser jp, DeserializationContext ctxt) throws IOException {
      ParcelItem device = (ParcelItem)o;
      String currentName = jp.getCurrentName();
      if (currentName != null) {
         switch(currentName) {
            // DATE and LAST_CONNECTION are parsed by the injected Long deserializer into since and
            // until.
            case "DATE":
               device.since = this.longDeserializer.deserialize(jp, ctxt);
               return true;
            case "DEVICE_NAME":
               // Name and OS default to an empty string when the value is null or not a scalar,
               // while the other text fields get null.
               device.imageUrl = jp.getValueAsString("");
               return true;
            case "DEVICE_OS":
               device.kind = jp.getValueAsString("");
               return true;
            case "DEVICE_SERIAL":
               device.url = jp.getValueAsString();
               return true;
            case "DEVICE_TYPE":
               device.extra = jp.getValueAsString();
               return true;
            case "LAST_CONNECTION":
               device.until = this.longDeserializer.deserialize(jp, ctxt);
               return true;
            case "NAME":
               device.key = jp.getValueAsString();
               return true;
            case "USER_DEVICE_SERIAL_ID":
               device.label = jp.getValueAsString();
               return true;
            default:
               break;
         }
      }
      // A null or unknown name returns false, leaving the field unconsumed.
      return false;
   }

   public DeviceDeserializer(JsonDeserializer<Long> longDeserializer) {
      this.longDeserializer = longDeserializer;
   }

   @Override
   protected final Object createValue() {
      return new ParcelItem();
   }
}
