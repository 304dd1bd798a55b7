/*
 * Converts UserSso to and from JSON strings with a lazily created ObjectMapper from
 * ObjectMapperFactory. parse does not throw on bad input: null, empty or unparseable text gives
 * null. serialize maps null to an empty string and otherwise returns the JSON written by
 * UserSsoSerializer.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class UserSsoMapper {
   static final KProperty[] propertyDelegates = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserSsoMapper.class), "objectMapper", "getObjectMapper()Lcom/fasterxml/jackson/databind/ObjectMapper;"))};
   /**
    * The mapper is built on the first parse or serialize call and reused by this instance
    * afterwards.
    */
   private final Lazy objectMapperLazy = LazyKt.lazy(ObjectMapperFactory.INSTANCE);

   public final UserSso parse(String string) {
      CharSequence sequence = (CharSequence)string;
      boolean isEmpty = true;
      if (sequence != null && sequence.length() != 0) {
         isEmpty = false;
      }

      if (isEmpty) {
         return null;
      }

      UserSso userSso;
      try {
         // Goes through UserSsoDeserializer, so valid JSON with a json_version other than 1 also
         // returns null, without any log entry.
         userSso = (UserSso)this.getObjectMapper().readValue(string, UserSso.class);
      } catch (IOException e) {
         // Logs only the input length, for example "<57 chars>", so the JSON, which carries the
         // arl and email, does not reach the log.
         Logger2.logInfo("UserSSOMapper", "Failed to parse: ", (Object)("<" + string.length() + " chars>"));
         Logger2.logInfo("UserSSOMapper", (Throwable)e);
         userSso = null;
      }

      return userSso;
   }

   public final String serialize(UserSso userSso) {
      if (userSso == null) {
         return "";
      }

      String json;
      try {
         json = this.getObjectMapper().writeValueAsString(userSso);
      } catch (JsonProcessingException e) {
         // A serialization failure propagates as the original JsonProcessingException, even though
         // the method declares no checked exception.
         throw rethrow(e);
      }

      Intrinsics.checkExpressionValueIsNotNull(json, "objectMapper.writeValueAsString(userSSO)");
      return json;
   }

   private final ObjectMapper getObjectMapper() {
      return (ObjectMapper)this.objectMapperLazy.getValue();
   }

   // Throws any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
