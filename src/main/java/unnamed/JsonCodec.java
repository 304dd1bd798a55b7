/*
 * Gives callers the Jackson ObjectMapper that the implementing class holds.
 */
package unnamed;

import com.fasterxml.jackson.databind.ObjectMapper;

public interface JsonCodec {
    ObjectMapper getObjectMapper();
}
