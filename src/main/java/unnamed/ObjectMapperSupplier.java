package unnamed;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Gives the Jackson mapper that the sponge converters read responses with.
 */
public interface ObjectMapperSupplier {
    ObjectMapper getObjectMapper();
}
