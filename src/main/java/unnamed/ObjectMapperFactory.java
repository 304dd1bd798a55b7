package unnamed;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the ObjectMapper for UserSsoMapper's lazy field.
 */
final class ObjectMapperFactory extends Lambda implements Function0 {
   public static final ObjectMapperFactory INSTANCE = new ObjectMapperFactory();

   @Override
   public final ObjectMapper invoke() {
      ObjectMapper mapper = new ObjectMapper();
      // Properties marked as ignored are skipped rather than failing the read.
      mapper.configure(DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES, false);
      return mapper;
   }

   ObjectMapperFactory() {
      super(0);
   }
}
