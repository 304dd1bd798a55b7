/*
 * Writes a UserSso as a JSON object with json_version 1 and the fields userId, arl, name and
 * email, the layout UserSsoDeserializer reads back; a null value is written as JSON null.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class UserSsoSerializer extends StdSerializer {
   @Override
   public final void serialize(Object object, JsonGenerator gen, SerializerProvider provider) throws IOException {
      UserSso value = (UserSso)object;
      if (gen == null) {
         Intrinsics.throwNpe();
      }

      if (value == null) {
         gen.writeNull();
      } else {
         gen.writeStartObject();
         // The version has to stay 1 unless the deserializer changes with it, because the
         // deserializer returns null for any other version.
         gen.writeNumberField("json_version", 1);
         gen.writeStringField("userId", value.userId);
         gen.writeStringField("arl", value.arl);
         gen.writeStringField("name", value.username);
         gen.writeStringField("email", value.email);
         gen.writeEndObject();
      }

   }

   public UserSsoSerializer() {
      super(UserSso.class);
   }
}
