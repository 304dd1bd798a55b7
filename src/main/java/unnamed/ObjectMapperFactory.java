/*
 * Creates a new Jackson ObjectMapper on each invoke call; the lazy holders that call it decide how
 * often that happens.
 */
package unnamed;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the ObjectMapper for the lazy fields of UserSsoMapper and ApiSessionMapper.
 */
final class ObjectMapperFactory extends Lambda implements Function0 {
   public static final ObjectMapperFactory INSTANCE = new ObjectMapperFactory();

   @Override
   public final ObjectMapper invoke() {
      ObjectMapper mapper = new ObjectMapper();
      // Ignored properties no longer fail deserialization, and an enum value the mapper does not
      // know is read as the enum's default value instead of failing.
      mapper.configure(DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES, false);
      mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, true);
      return mapper;
   }

   ObjectMapperFactory() {
      super(0);
   }
}
