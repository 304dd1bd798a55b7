/*
 * Accepts only a value that opens with { or [ and keeps the whole structure as JSON text inside an
 * ItemKey built with the legacy flag set; any other token fails with a JsonParseException.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

/**
 * Reads a JSON object or array and stores its raw text as an enabled {@link ItemKey}.
 */
public final class PayloadDeserializer extends JsonDeserializer<Object> {

  @Override
  public final Object deserialize(final JsonParser p, final DeserializationContext ctxt) throws IOException {

    final JsonToken token = p.getCurrentToken();
    if (token == null) {
      throw new JsonParseException("Token null", p.getCurrentLocation());
    }

    if (!token.isStructStart()) {
      throw new JsonParseException("Token is not a struct start", p.getCurrentLocation());
    }

    // readValueAsTree consumes the entire structure and toString writes it back out, so spacing
    // may differ from the input text.
    return ItemKey.newBuilder().setLegacy(true)
        .setJson(p.readValueAsTree().toString())
        .build();
  }

}
