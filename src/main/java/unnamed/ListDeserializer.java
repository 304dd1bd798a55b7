/*
 * Reads the current JSON value as a List<Timestamped<Payload>> through Jackson's generic type
 * capture, then wraps it with ThemeRadioList.ofNonNull. A JSON null yields null and skips the
 * wrapper.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.List;

public final class ListDeserializer extends JsonDeserializer<Object> {
    @Override
    public final Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        // The type reference carries the full generic element type, which a plain List.class would
        // lose.
        final List<Timestamped<Payload>> items = p.readValueAs(new ListTypeReference(this));
        if (items == null) {
            return null;
        } else {
            return ThemeRadioList.ofNonNull(items);
        }
    }
}
