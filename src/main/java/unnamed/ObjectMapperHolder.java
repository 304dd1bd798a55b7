/*
 * Builds one Jackson ObjectMapper when the class loads, with a module that deserializes primitive
 * booleans through BooleanDeserializer, and shares that one instance with every caller.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

public final class ObjectMapperHolder {
    private static final ObjectMapper objectMapper;

    public static final ObjectMapper getObjectMapper() {
        return objectMapper;
    }

    static {
        ObjectMapper mapper = new ObjectMapper();
        SimpleModule simpleModule = new SimpleModule();
        // Boolean.TYPE is the primitive boolean class, so the registration targets primitive
        // boolean values rather than the Boolean wrapper class.
        simpleModule.addDeserializer(Boolean.TYPE, (JsonDeserializer) new BooleanDeserializer());
        objectMapper = mapper.registerModule((com.fasterxml.jackson.databind.Module) simpleModule);
    }
}
