/*
 * Holds one ObjectMapper, created at class load and returned by every getMapper call.
 */
package unnamed;

import com.fasterxml.jackson.databind.ObjectMapper;

public final class JsonMappers {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static final ObjectMapper getMapper() {
        return MAPPER;
    }
}
